package com.sylalin.gesturelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;

import com.sylalin.gesturelockscreen.activities.MainActivity;
import com.sylalin.gesturelockscreen.services.LockService;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void aPinIsSetAndTheLockIsOn() {
        AppStartTest.pinIsSet().putBoolean(PrefEnum.LOCK_SCREEN.getKey(), true).commit();
    }

    private boolean lockOn() {
        return app.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE).getBoolean(PrefEnum.LOCK_SCREEN.getKey(), false);
    }

    private CheckBox lockSwitch(MainActivity activity) {
        assertEquals(R.id.homeFragment, AppStartTest.navHost(activity).getNavController().getCurrentDestination().getId());
        return activity.findViewById(R.id.lockScreenCheckBox);
    }

    @Test
    public void theLockSwitchTurnsTheLockServiceOffAndOn() {
        ShadowSettings.setCanDrawOverlays(true);
        CheckBox lock = lockSwitch(AppStartTest.startApp(Duration.ofSeconds(8)));
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(lock.isChecked());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, LockService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        lock.performClick();
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lock.isChecked());
        assertTrue(lockOn());
        lock.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lockOn());
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.emptyList());
        lock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lockOn());
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withoutTheOverlayPermissionTheSwitchAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity activity = AppStartTest.startApp(Duration.ofSeconds(8));
        shadowOf(app).clearNextStartedActivities();
        lockSwitch(activity).performClick();
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertTrue(lockOn());
    }
}
