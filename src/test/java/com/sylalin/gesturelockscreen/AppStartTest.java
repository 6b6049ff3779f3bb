package com.sylalin.gesturelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalin.gesturelockscreen.activities.MainActivity;
import com.sylalin.gesturelockscreen.advert.AppController;
import com.sylalin.gesturelockscreen.fragments.SelectLanguageFragment;
import com.sylalin.gesturelockscreen.services.LockService;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** Starts MainActivity as the launcher does and lets the splash run for the given time. */
    static MainActivity startApp(Duration splash) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(splash);
        return activity;
    }

    /** Language and intro done and a PIN lock (1234) set up; commit() writes them. */
    static SharedPreferences.Editor pinIsSet() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putBoolean(PrefEnum.LANG_FIRST.getKey(), true).putBoolean(PrefEnum.INTRO_SCREEN.getKey(), true)
                .putBoolean(PrefEnum.LOCK_SET_FIRST.getKey(), true).putBoolean(PrefEnum.PIN_SET.getKey(), true)
                .putBoolean(PrefEnum.PIN_LOCK.getKey(), true).putString(PrefEnum.PIN_VALUE.getKey(), "1234");
    }

    /** Lays the list out at phone size and returns the view of row index. */
    static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Starts LockService as the app does and turns the screen off; the lock overlay is the last window. */
    static List<View> lockScreenWindows() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(LockService.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** Lets the main looper and background loads run, 100 ms at a time, until done holds (10 s at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static NavHostFragment navHost(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void freshInstallGoesFromSplashToTheLanguageScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppController);
        MainActivity activity = startApp(Duration.ofSeconds(8));
        NavController nav = navHost(activity).getNavController();
        System.out.println("Start: reached " + activity.getResources().getResourceEntryName(nav.getCurrentDestination().getId()));
        assertEquals(R.id.chooseLanguageFragment, nav.getCurrentDestination().getId());
        Fragment shown = navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof SelectLanguageFragment);
        assertTrue(shown.requireArguments().getBoolean("isFirstLangClick"));
    }
}
