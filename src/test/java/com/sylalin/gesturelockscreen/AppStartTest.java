package com.sylalin.gesturelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.sylalin.gesturelockscreen.activities.MainActivity;
import com.sylalin.gesturelockscreen.advert.AppController;
import com.sylalin.gesturelockscreen.fragments.SelectLanguageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** Starts MainActivity as the launcher does and lets the splash run for the given time. */
    static MainActivity startApp(Duration splash) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(splash);
        return activity;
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
