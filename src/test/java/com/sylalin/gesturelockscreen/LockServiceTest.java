package com.sylalin.gesturelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.GestureOverlayView;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylalin.gesturelockscreen.activities.MainActivity;
import com.sylalin.gesturelockscreen.intruder_images.CameraHiddenActivity;
import com.sylalin.gesturelockscreen.patternlockview.PatternLockView;
import com.sylalin.gesturelockscreen.services.LockService;
import com.sylalin.gesturelockscreen.utils.ExtensionsKt;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LockService service;

    private SharedPreferences prefs() {
        return app.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
    }

    /** Starts LockService as the app does and turns the screen off, which puts up the overlay. */
    private View lockScreen() {
        service = Robolectric.buildService(LockService.class).create().startCommand(0, 1).get();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        List<View> views = overlays();
        assertEquals(1, views.size());
        return views.get(0);
    }

    private List<View> overlays() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private void typePin(View overlay, String pin) {
        for (char digit : pin.toCharArray()) {
            overlay.findViewWithTag(String.valueOf(digit)).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void draw(View overlay, int... dots) {
        PatternLockView view = overlay.findViewById(R.id.patternLockView);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 50 + 100 * (dots[i] % 3), 50 + 100 * (dots[i] / 3), 0));
        }
        int last = dots[dots.length - 1];
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 50 + 100 * (last % 3), 50 + 100 * (last / 3), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pinUnlocksOnlyWithTheSavedPin() {
        prefs().edit().putBoolean(PrefEnum.PIN_LOCK.getKey(), true).putString(PrefEnum.PIN_VALUE.getKey(), "1234")
                .putBoolean(PrefEnum.CLOCK_ENABLED.getKey(), true).putInt(PrefEnum.CLOCK_TYPE.getKey(), 8).commit();
        View overlay = lockScreen();
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.pinLockView).getVisibility());

        typePin(overlay, "1111");
        assertEquals(1, overlays().size());
        assertEquals(app.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());

        typePin(overlay, "1234");
        assertTrue(overlays().isEmpty());
        assertTrue(service.isCloseScreen());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).size());
    }

    @Test
    public void patternUnlocksOnlyWithTheSavedPattern() {
        prefs().edit().putString(PrefEnum.PATTERN_VALUE.getKey(), "048").commit();
        View overlay = lockScreen();

        draw(overlay, 0, 1, 2);
        assertEquals(1, overlays().size());
        assertEquals(app.getString(R.string.wrong_pattern), ShadowToast.getTextOfLatestToast());

        draw(overlay, 0, 4, 8);
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void wrongAttemptsTakeAnIntruderPhotoAndTheFourthBlocksTheScreen() {
        prefs().edit().putBoolean(PrefEnum.PIN_LOCK.getKey(), true).putString(PrefEnum.PIN_VALUE.getKey(), "1234")
                .putBoolean(PrefEnum.INTRUDER_SELFIE.getKey(), true).commit();
        View overlay = lockScreen();

        typePin(overlay, "0000");
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        typePin(overlay, "0000");
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraHiddenActivity.class.getName(), camera.getComponent().getClassName());

        Robolectric.buildActivity(CameraHiddenActivity.class, camera).create();
        shadowOf(Looper.getMainLooper()).idle();
        File[] photos = ExtensionsKt.getCacheFolder(app).listFiles();
        assertEquals(1, photos.length);

        typePin(overlay, "0000");
        assertFalse(service.isLockScreen());
        typePin(overlay, "0000");
        assertTrue(service.isLockScreen());
        Dialog blocked = ShadowDialog.getLatestDialog();
        assertTrue(blocked.isShowing());
        assertNotNull(blocked.findViewById(R.id.lock_icon));

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        assertFalse(blocked.isShowing());
        assertFalse(service.isLockScreen());
    }

    @Test
    public void forgotAsksTheSecurityQuestionAndTheRightAnswerResetsTheLock() {
        prefs().edit().putBoolean(PrefEnum.PIN_LOCK.getKey(), true).putString(PrefEnum.PIN_VALUE.getKey(), "1234")
                .putBoolean(PrefEnum.LOCK_SCREEN.getKey(), true)
                .putInt(PrefEnum.QUESTION_NAME.getKey(), 0).putString(PrefEnum.QUESTION_ANSWER.getKey(), "blue").commit();
        View overlay = lockScreen();
        TextView forgot = overlay.findViewById(R.id.dockViewPage);
        assertEquals(app.getString(R.string.forgot_password), forgot.getText().toString());
        forgot.performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        EditText answer = question.findViewById(R.id.resetPass);
        View submit = question.findViewById(R.id.submitButton);

        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.fill_the_field), ShadowToast.getTextOfLatestToast());

        answer.setText("red");
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
        assertTrue(question.isShowing());

        answer.setText("blue");
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isShowing());
        assertTrue(overlays().isEmpty());
        assertTrue(prefs().getBoolean(PrefEnum.PASSWORD_RESET.getKey(), false));
        assertFalse(prefs().getBoolean(PrefEnum.LOCK_SCREEN.getKey(), true));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The app then opens on the reset screen, where a new PIN is set and the lock goes on again.
        prefs().edit().putBoolean(PrefEnum.LANG_FIRST.getKey(), true).putBoolean(PrefEnum.INTRO_SCREEN.getKey(), true).commit();
        MainActivity activity = AppStartTest.startApp(java.time.Duration.ofSeconds(8));
        assertEquals(R.id.setNewPasswordFragment, AppStartTest.navHost(activity).getNavController().getCurrentDestination().getId());
        ((Spinner) activity.findViewById(R.id.spinnerType)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        View reset = activity.findViewById(R.id.pinLockView);
        typePin(reset, "4321");
        typePin(reset, "4321");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("4321", prefs().getString(PrefEnum.PIN_VALUE.getKey(), ""));
        assertFalse(prefs().getBoolean(PrefEnum.PASSWORD_RESET.getKey(), true));
        assertTrue(prefs().getBoolean(PrefEnum.LOCK_SCREEN.getKey(), false));
        assertEquals(R.id.homeFragment, AppStartTest.navHost(activity).getNavController().getCurrentDestination().getId());
    }

    @Test
    public void changeLockNeedsTheCurrentPinThenTheNewOneTwiceAndTheOverlayTakesOnlyTheNewOne() {
        AppStartTest.pinIsSet().commit();
        MainActivity activity = AppStartTest.startApp(java.time.Duration.ofSeconds(8));
        activity.findViewById(R.id.setLockBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.findViewById(R.id.instructionText).getRootView();
        TextView step = activity.findViewById(R.id.instructionText);

        typePin(screen, "1111");
        assertEquals(app.getString(R.string.wrong_pin), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.enter_old_pin), step.getText().toString());
        typePin(screen, "1234");
        assertEquals(app.getString(R.string.enter_new_pin), step.getText().toString());
        typePin(screen, "5678");
        typePin(screen, "5678");
        assertEquals(app.getString(R.string.pin_change_success), ShadowToast.getTextOfLatestToast());
        assertEquals("5678", prefs().getString(PrefEnum.PIN_VALUE.getKey(), ""));

        int windows = AppStartTest.lockScreenWindows().size();
        View overlay = overlays().get(windows - 1);
        typePin(overlay, "1234");
        assertEquals(windows, overlays().size());
        typePin(overlay, "5678");
        assertEquals(windows - 1, overlays().size());
    }

    private static void say(String phrase) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(phrase)));
        ShadowSpeechRecognizer recognizer = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        recognizer.triggerOnResults(results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void voiceLockSavesTheSpokenPhraseAndTheOverlayOpensOnlyForIt() {
        AppStartTest.pinIsSet().commit();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = AppStartTest.startApp(java.time.Duration.ofSeconds(8));
        activity.findViewById(R.id.voiceLockBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.micAnim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        say("open sesame");
        activity.findViewById(R.id.micBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("open sesame", prefs().getString(PrefEnum.VOICE_TEXT.getKey(), ""));
        assertTrue(prefs().getBoolean(PrefEnum.VOICE_LOCK.getKey(), false));

        int windows = AppStartTest.lockScreenWindows().size();
        View overlay = overlays().get(windows - 1);
        overlay.findViewById(R.id.imgVoice).performClick();
        say("close the door");
        assertEquals(app.getString(R.string.voice_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals(windows, overlays().size());
        overlay.findViewById(R.id.imgVoice).performClick();
        say("Open Sesame");
        assertEquals(windows - 1, overlays().size());
    }

    /** Draws one straight stroke across (left to right) or down the middle of a gesture area. */
    private static void stroke(GestureOverlayView view, boolean across) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 600);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float along = 50 + 50 * i;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * i, action, across ? along : 300, across ? 300 : along, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gestureLockSavesTheDrawnGestureAndTheOverlayOpensOnlyForIt() {
        AppStartTest.pinIsSet().commit();
        MainActivity activity = AppStartTest.startApp(java.time.Duration.ofSeconds(8));
        activity.findViewById(R.id.voiceLockBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        for (int item : new int[] {1, 0, 1}) {
            ((Spinner) activity.findViewById(R.id.spinnerType)).setSelection(item);
            shadowOf(Looper.getMainLooper()).idle();
        }
        stroke(activity.findViewById(R.id.gestureOverlay), true);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(prefs().getBoolean(PrefEnum.GESTURE_LOCK.getKey(), false));
        assertFalse(prefs().getBoolean(PrefEnum.VOICE_LOCK.getKey(), true));

        int windows = AppStartTest.lockScreenWindows().size();
        View overlay = overlays().get(windows - 1);
        overlay.findViewById(R.id.imgVoice).performClick();
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.rlGesture).getVisibility());
        stroke(overlay.findViewById(R.id.gestureView), false);
        assertEquals(app.getString(R.string.gesture_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals(windows, overlays().size());
        stroke(overlay.findViewById(R.id.gestureView), true);
        assertEquals(windows - 1, overlays().size());
    }
}
