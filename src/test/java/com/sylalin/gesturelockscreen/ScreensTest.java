package com.sylalin.gesturelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalin.gesturelockscreen.activities.MainActivity;
import com.sylalin.gesturelockscreen.fragments.PurchaseScreenFragment;
import com.sylalin.gesturelockscreen.utils.ExtensionsKt;
import com.sylalin.gesturelockscreen.utils.PrefEnum;
import com.talroza.apero.languageopen.LanguageFirstOpenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import unnamed.BillingManager;
import unnamed.Constants;
import unnamed.RateDialog;

/**
 * Screens opened from home (intruder photos, purchase, exit, clock faces, lock styles and the
 * preview, language), and the first-open language picker module.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    private int screen() {
        return AppStartTest.navHost(activity).getNavController().getCurrentDestination().getId();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Before
    public void aLockIsSetAndHomeIsOpen() {
        AppStartTest.pinIsSet().commit();
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void intruderPhotosAreListedNewestFirstAndDeleteRemovesTheCheckedOne() throws Exception {
        File folder = ExtensionsKt.getCacheFolder(app);
        folder.mkdirs();
        File older = new File(folder, "IMG_1.jpg");
        File newer = new File(folder, "IMG_2.jpg");
        assertTrue(older.createNewFile() && newer.createNewFile());
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        activity = AppStartTest.startApp(Duration.ofSeconds(8));
        tap(R.id.intruderImagesClick);
        assertEquals(R.id.intruderImagesFragment, screen());
        RecyclerView grid = activity.findViewById(R.id.intruderRecyclerView);
        AppStartTest.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);

        ((CheckBox) AppStartTest.row(grid, 0).findViewById(R.id.intruderCheck)).setChecked(true);
        tap(R.id.deleteButton);
        assertFalse(newer.exists());
        assertTrue(older.exists());
        AppStartTest.waitFor(() -> grid.getAdapter().getItemCount() == 1);

        assertTrue(older.delete());
        tap(R.id.gestureIcon);
        tap(R.id.intruderImagesClick);
        AppStartTest.waitFor(() -> activity.findViewById(R.id.emptyText).getVisibility() == View.VISIBLE);
    }

    @Test
    public void purchaseScreenFromHomeLeavesTheUserUnpaid() {
        activity = AppStartTest.startApp(Duration.ofSeconds(8));
        tap(R.id.premiumIcon);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseScreenFragment.class.getName(), opened.getComponent().getClassName());
        PurchaseScreenFragment purchase = Robolectric.buildActivity(PurchaseScreenFragment.class, opened).setup().get();
        purchase.findViewById(R.id.contineBtn).performClick();
        assertFalse(BillingManager.getInstance().isPremium);
        assertFalse(purchase.isFinishing());
        purchase.findViewById(R.id.close).performClick();
        assertTrue(purchase.isFinishing());
    }

    @Test
    public void backOnHomeOffersRatingOnceThenAsksBeforeClosingTheApp() {
        activity = AppStartTest.startApp(Duration.ofSeconds(8));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        ShadowDialog.getLatestDialog().cancel();
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private void tapRow(int listId, int index) {
        AppStartTest.row(activity.findViewById(listId), index).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aChosenClockFaceAndLockStyleShowInThePreviewAndOnTheLockScreen() {
        AppStartTest.pinIsSet().putBoolean(PrefEnum.PATTERN_LOCK.getKey(), false).commit();
        activity = AppStartTest.startApp(Duration.ofSeconds(8));
        tap(R.id.clockFaceBtn);
        assertEquals(R.id.themesFragment, screen());
        tapRow(R.id.intruderRecyclerView, 0);
        tap(R.id.skipButton);
        assertEquals(R.id.homeFragment, screen());

        tap(R.id.lockStyleBtn);
        assertEquals(R.id.lockStyleFragment, screen());
        tapRow(R.id.rvLockStyle, 3);
        tap(R.id.btnNext);
        assertEquals(R.id.lockScreenFragment, screen());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.analogClockLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pinLockView).getVisibility());
        SharedPreferences prefs = app.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        assertEquals(0, prefs.getInt(PrefEnum.CLOCK_TYPE.getKey(), -1));
        assertEquals(3, prefs.getInt(PrefEnum.LOCK_POSITION.getKey(), -1));

        List<View> windows = AppStartTest.lockScreenWindows();
        View overlay = windows.get(windows.size() - 1);
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.analogClockLayout).getVisibility());
    }

    @Test
    public void thePreviewShownAgainWithAnAnalogClockAfterADigitalOneCanBeLeft() {
        SharedPreferences prefs = app.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
        prefs.edit().putBoolean(PrefEnum.CLOCK_ENABLED.getKey(), true).putInt(PrefEnum.CLOCK_TYPE.getKey(), 8).commit();
        activity = AppStartTest.startApp(Duration.ofSeconds(8));
        NavController nav = AppStartTest.navHost(activity).getNavController();
        nav.navigate(R.id.lockScreenFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).size());
        nav.navigate(R.id.themesFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
        prefs.edit().putInt(PrefEnum.CLOCK_TYPE.getKey(), 0).commit();
        nav.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.analogClockLayout).getVisibility());
        nav.navigate(R.id.themesFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.themesFragment, screen());
    }

    @Test
    public void previewFromLockStylesShowsTheTappedStyleOverTheGalleryWallpaper() throws Exception {
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).edit().putBoolean(PrefEnum.IS_GALLERY.getKey(), true)
                .putString(PrefEnum.WALLPAPER_PATH.getKey(), picked.getAbsolutePath()).commit();
        activity = AppStartTest.startApp(Duration.ofSeconds(8));
        tap(R.id.lockStyleBtn);
        tapRow(R.id.rvLockStyle, 1);
        tap(R.id.btnPreview);
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(R.id.lockScreenFragment, screen());
        TextView key = activity.findViewById(R.id.pinLockView).findViewWithTag("1");
        assertEquals(Color.parseColor(Constants.pinTextColors.get(1)), key.getCurrentTextColor());
        AppStartTest.waitFor(() -> ((ImageView) activity.findViewById(R.id.previewWallpaper)).getDrawable() != null);
    }

    @Test
    public void switchingToFrenchChangesTheHomeTextsAndKeepsEnglishWhereNoneIsTranslated() {
        activity = AppStartTest.startApp(Duration.ofSeconds(8));
        try {
            tap(R.id.changeLanguageClick);
            assertEquals(R.id.chooseLanguageFragment, screen());
            tapRow(R.id.recyclerView, 4);
            tap(R.id.checkBtn);
            assertEquals(R.id.homeFragment, screen());
            assertEquals("fr", app.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).getString(PrefEnum.LANG_CODE.getKey(), ""));
            assertEquals("Définir le verrou", ((TextView) activity.findViewById(R.id.pinTitle)).getText().toString());
            assertEquals("Intruder images", ((TextView) ((ViewGroup) activity.findViewById(R.id.intruderImagesClick)).getChildAt(0)).getText().toString());
        } finally {
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void firstOpenLanguagePickerReturnsTheTappedLanguage() {
        LanguageFirstOpenActivity picker = Robolectric.buildActivity(LanguageFirstOpenActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        AppStartTest.row(list, 1).performClick();
        picker.findViewById(R.id.doneIcon).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("es", result.getStringExtra("language"));
        assertTrue(result.getBooleanExtra("isUserSelect", false));
    }
}
