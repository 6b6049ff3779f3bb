package com.sylalin.gesturelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalin.gesturelockscreen.activities.MainActivity;
import com.sylalin.gesturelockscreen.services.LockService;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    private SharedPreferences prefs() {
        return app.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private int screen() {
        return AppStartTest.navHost(activity).getNavController().getCurrentDestination().getId();
    }

    @Before
    public void openWallpapersFromHome() {
        prefs().edit().putBoolean(PrefEnum.LANG_FIRST.getKey(), true).putBoolean(PrefEnum.INTRO_SCREEN.getKey(), true)
                .putBoolean(PrefEnum.LOCK_SET_FIRST.getKey(), true).putBoolean(PrefEnum.PIN_SET.getKey(), true)
                .putBoolean(PrefEnum.PIN_LOCK.getKey(), true).putString(PrefEnum.PIN_VALUE.getKey(), "1234").commit();
        ShadowSettings.setCanDrawOverlays(true);
        activity = AppStartTest.startApp(Duration.ofSeconds(8));
        activity.findViewById(R.id.setWallpaperBtn).performClick();
        idle();
        assertEquals(R.id.wallpapersFragment, screen());
    }

    @Test
    public void aChosenWallpaperIsConfirmedSavedAndShownOnTheLockScreen() throws Exception {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(R.id.setWallpaperConfirmFragment, screen());

        activity.findViewById(R.id.confirmBtn).performClick();
        idle();
        assertEquals(R.id.homeFragment, screen());
        assertFalse(prefs().getBoolean(PrefEnum.IS_GALLERY.getKey(), true));
        assertEquals(R.drawable.wall2, prefs().getInt(PrefEnum.WALLPAPER_THUMBNAIL.getKey(), 0));

        Robolectric.buildService(LockService.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        ImageView wallpaper = windows.get(windows.size() - 1).findViewById(R.id.lockScreenWallPaper);
        for (int i = 0; i < 100 && wallpaper.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertNotNull(wallpaper.getDrawable());
    }

    @Test
    public void anImagePickedFromTheGalleryIsConfirmedAndSaved() throws Exception {
        File picked = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.findViewById(R.id.chooseGallery).performClick();
        idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        assertEquals(R.id.setWallpaperConfirmFragment, screen());

        activity.findViewById(R.id.confirmBtn).performClick();
        idle();
        assertTrue(prefs().getBoolean(PrefEnum.IS_GALLERY.getKey(), false));
        assertEquals(picked.getAbsolutePath(), prefs().getString(PrefEnum.WALLPAPER_PATH.getKey(), ""));
    }
}
