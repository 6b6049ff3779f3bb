package com.sylalin.gesturelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.sylalin.gesturelockscreen.activities.MainActivity;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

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
        AppStartTest.pinIsSet().commit();
        ShadowSettings.setCanDrawOverlays(true);
        activity = AppStartTest.startApp(Duration.ofSeconds(8));
        activity.findViewById(R.id.setWallpaperBtn).performClick();
        idle();
        assertEquals(R.id.wallpapersFragment, screen());
    }

    @Test
    public void aChosenWallpaperIsConfirmedSavedAndShownOnTheLockScreen() throws Exception {
        AppStartTest.row(activity.findViewById(R.id.recyclerView), 1).performClick();
        idle();
        assertEquals(R.id.setWallpaperConfirmFragment, screen());

        activity.findViewById(R.id.confirmBtn).performClick();
        idle();
        assertEquals(R.id.homeFragment, screen());
        assertFalse(prefs().getBoolean(PrefEnum.IS_GALLERY.getKey(), true));
        assertEquals(R.drawable.wall2, prefs().getInt(PrefEnum.WALLPAPER_THUMBNAIL.getKey(), 0));

        List<View> windows = AppStartTest.lockScreenWindows();
        ImageView wallpaper = windows.get(windows.size() - 1).findViewById(R.id.lockScreenWallPaper);
        AppStartTest.waitFor(() -> wallpaper.getDrawable() != null);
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
