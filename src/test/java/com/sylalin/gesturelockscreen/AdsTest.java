package com.sylalin.gesturelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.navigation.NavController;

import com.sylalin.gesturelockscreen.activities.MainActivity;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AdPlacements;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void remoteConfigKeepsTheDefaultsAndAFailedInterstitialStillLeadsOn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putBoolean(PrefEnum.LANG_FIRST.getKey(), true).commit();
        MainActivity activity = AppStartTest.startApp(Duration.ofSeconds(8));
        assertEquals("off", AdPlacements.INTERSTITIAL_HOME);
        assertEquals("off", AdPlacements.zPlacement);
        NavController nav = AppStartTest.navHost(activity).getNavController();
        assertEquals(R.id.myIntroFragment, nav.getCurrentDestination().getId());

        AdPlacements.zPlacement = "on";
        try {
            for (int page = 0; page < 3; page++) {
                activity.findViewById(R.id.nextButton).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
        } finally {
            AdPlacements.zPlacement = "off";
        }
    }
}
