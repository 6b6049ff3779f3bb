package com.sylalin.gesturelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sylalin.gesturelockscreen.advert.AppController;
import com.sylalin.gesturelockscreen.advert.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appControllerStartsAndCreatesAppOpenManagerOnFreshInstall() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppController);
        // AppOpenManager takes its ad unit from resources when AppController creates it ("inApp" unset).
        assertEquals(app.getString(R.string.open_ad), AppOpenManager.Companion.getAdUnitId());
    }
}
