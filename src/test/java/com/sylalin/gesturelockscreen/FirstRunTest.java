package com.sylalin.gesturelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.sylalin.gesturelockscreen.activities.MainActivity;
import com.sylalin.gesturelockscreen.fragments.HomeFragment;
import com.sylalin.gesturelockscreen.services.LockService;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    private SharedPreferences prefs() {
        return app.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
    }

    private NavController nav() {
        return AppStartTest.navHost(activity).getNavController();
    }

    private Fragment screen() {
        return AppStartTest.navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void click(int id) {
        screen().requireView().findViewById(id).performClick();
        idle();
    }

    /** Taps row index of the screen's grid or list. */
    private void tapRow(int listId, int index) {
        AppStartTest.row(screen().requireView().findViewById(listId), index).performClick();
        idle();
    }

    private void typePin(View root, String pin) {
        for (char digit : pin.toCharArray()) {
            root.findViewWithTag(String.valueOf(digit)).performClick();
        }
        idle();
    }

    /** From a fresh install through language and intro to home, with the overlay permission given. */
    private void reachHome() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity = AppStartTest.startApp(Duration.ofSeconds(8));
        tapRow(R.id.recyclerView, 1);
        click(R.id.checkBtn);
        assertEquals(R.id.myIntroFragment, nav().getCurrentDestination().getId());
        click(R.id.skipButton);
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
    }

    /** Home's lock tile with no lock set: the lock view style, lock style and wallpaper steps. */
    private View openLockSetup(int viewStyle) {
        reachHome();
        click(R.id.voiceLockBtn);
        assertEquals(R.id.setViewFirstLockFragment, nav().getCurrentDestination().getId());
        tapRow(R.id.recyclerView, viewStyle);
        click(R.id.applyBtn);
        assertEquals(R.id.lockStyleFragment, nav().getCurrentDestination().getId());
        tapRow(R.id.rvLockStyle, 2);
        click(R.id.btnNext);
        assertEquals(R.id.setWallpaperFirstFragment, nav().getCurrentDestination().getId());
        tapRow(R.id.recyclerView, 3);
        click(R.id.secondaryButton);
        assertEquals(R.id.passcodeSetupFragment, nav().getCurrentDestination().getId());
        return screen().requireView();
    }

    @Test
    public void firstRunSetsAPinAndItsQuestionThenHomeStartsTheLock() {
        View pinScreen = openLockSetup(1);
        typePin(pinScreen, "1234");
        typePin(pinScreen, "1234");
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        ((EditText) question.findViewById(R.id.enterAnswer)).setText("Rex");
        question.findViewById(R.id.doneBtn).performClick();
        idle();

        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
        assertEquals("1234", prefs().getString(PrefEnum.PIN_VALUE.getKey(), ""));
        assertEquals("Rex", prefs().getString(PrefEnum.QUESTION_ANSWER.getKey(), ""));
        assertTrue(prefs().getBoolean(PrefEnum.LOCK_SET_FIRST.getKey(), false));
        assertTrue(prefs().getBoolean(PrefEnum.LOCK_SCREEN.getKey(), false));
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(((HomeFragment) screen()).getLockSetFirst());
    }

    @Test
    public void aSecondPinThatDiffersIsRefused() {
        View pinScreen = openLockSetup(1);
        typePin(pinScreen, "1234");
        typePin(pinScreen, "5678");
        assertEquals(app.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.passcodeSetupFragment, nav().getCurrentDestination().getId());
        assertFalse(prefs().getBoolean(PrefEnum.LOCK_SET_FIRST.getKey(), false));
    }

    @Test
    public void anEmptyAnswerIsRefusedAndNothingIsSaved() {
        View pinScreen = openLockSetup(1);
        typePin(pinScreen, "1234");
        typePin(pinScreen, "1234");
        Dialog question = ShadowDialog.getLatestDialog();
        question.findViewById(R.id.doneBtn).performClick();
        idle();
        assertEquals(app.getString(R.string.fill_the_field), ShadowToast.getTextOfLatestToast());
        assertTrue(question.isShowing());
        assertFalse(prefs().getBoolean(PrefEnum.SET_QUESTION.getKey(), false));
        assertFalse(prefs().getBoolean(PrefEnum.LOCK_SET_FIRST.getKey(), false));
    }

    @Test
    public void aSecondPatternThatDiffersIsRefusedAndTheSameOneAsksTheQuestion() {
        View patternScreen = openLockSetup(0);
        LockServiceTest.draw(patternScreen, 0, 1, 2);
        assertEquals(app.getString(R.string.draw_four_dots), ShadowToast.getTextOfLatestToast());
        LockServiceTest.draw(patternScreen, 0, 1, 2, 5);
        LockServiceTest.draw(patternScreen, 0, 3, 6, 7);
        assertEquals(app.getString(R.string.wrong_pattern), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        LockServiceTest.draw(patternScreen, 0, 1, 2, 5);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0125", prefs().getString(PrefEnum.PATTERN_VALUE.getKey(), ""));
    }
}
