/*
 * Runs a single free-form speech recognition pass in the device's default locale and reports the
 * outcome through a callback. startSpeechRecognition creates a recognizer, attaches a listener,
 * then starts listening. Among the listener methods, only onError and onResults deliver anything.
 * An error delivers a fixed message, and a result delivers the first recognized string. On
 * success, either path then destroys the recognizer, so each call to this method works with its
 * own recognizer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SpeechHelper {

    public static final void startSpeechRecognition(Context context, final Function1<? super VoiceResult, Unit> callback) {
        final SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        final Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onError(int error) {
                try {
                    // The callback runs before destroy, so if it throws, destroy is skipped and
                    // the exception is swallowed below, leaving the recognizer undestroyed.
                    callback.invoke(new VoiceResult.Error("Some error occurred."));
                    recognizer.destroy();
                } catch (Exception exception) {
                    // getStackTrace only reads the trace, so the exception is effectively dropped
                    // without logging.
                    exception.getStackTrace();
                }
            }

            @Override
            public void onResults(Bundle bundle) {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                try {
                    ArrayList<String> stringArrayList = bundle.getStringArrayList("results_recognition");
                    // A null list means neither the callback nor destroy runs, so the caller hears
                    // nothing and the recognizer stays alive.
                    if (stringArrayList != null) {
                        // get(0) throws on an empty list; the catch swallows it, so no callback
                        // fires and destroy is skipped.
                        callback.invoke(new VoiceResult.Success(stringArrayList.get(0)));
                        recognizer.destroy();
                    }
                } catch (Exception exception) {
                    exception.getStackTrace();
                }
            }

            @Override
            public void onPartialResults(Bundle bundle) {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        recognizer.startListening(intent);
    }
}
