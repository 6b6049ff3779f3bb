/*
 * Routes a view click to one of several screen actions, chosen by the integer type given at
 * construction. The target field holds the screen or dialog that the action acts on. Each case
 * casts target to the class it expects, so type and target must match or the cast throws
 * ClassCastException. Most cases log an analytics event, write settings through the target's
 * PrefStore and navigate to another destination. Any type without its own case falls through to
 * the rating-dialog logic. Each PrefStore write is skipped when the store is null, so navigation
 * still happens when no settings can be saved.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.ads.control.admob.AppOpenManager;
import com.sylalin.gesturelockscreen.R;
import com.talroza.apero.languageopen.LanguageFirstOpenActivity;
import com.sylalin.gesturelockscreen.fragments.BaseFragment;
import com.sylalin.gesturelockscreen.fragments.ClockFacesFragment;
import com.sylalin.gesturelockscreen.fragments.HomeFragment;
import com.sylalin.gesturelockscreen.fragments.IntroScreenFragment;
import com.sylalin.gesturelockscreen.fragments.LockStyleFragment;
import com.sylalin.gesturelockscreen.fragments.PasswordPinSetFirstFragment;
import com.sylalin.gesturelockscreen.fragments.PrivacyPolicyFragment;
import com.sylalin.gesturelockscreen.fragments.SetLockTypeFragment;
import com.sylalin.gesturelockscreen.fragments.SetViewFirstLockFragment;
import com.sylalin.gesturelockscreen.fragments.SetWallpaperFirstFragment;
import com.sylalin.gesturelockscreen.fragments.VoiceLockFragment;
import com.sylalin.gesturelockscreen.utils.ExtensionsKt;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import androidx.viewbinding.ViewBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener whose action is chosen by {@link #type}; {@link #target} is the
 * object that action works on.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Picks the switch case in onClick and is fixed for the life of the instance. Values 4, 5 and
     * 7 to 14 have their own case; every other value, including 0 to 3 and 6, runs the
     * rating-dialog branch.
     */
    public final int type;

    /**
     * Its runtime class must be the one the case chosen by type casts to.
     */
    public final Object target;

    /**
     * Arguments come target first and type second, the reverse of the field order.
     */
    public ViewClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return, so exactly one action runs per click and no case falls into
        // the next.
        switch(this.type) {
            case 4: {
                // This case only passes true to the activity's returnResult; it writes no settings
                // and logs no event.
                LanguageFirstOpenActivity activity = (LanguageFirstOpenActivity) this.target;
                activity.returnResult(true);
                return;
            }
            case 5: {
                BaseFragment fragment = (ClockFacesFragment) this.target;
                // Skipping clock faces resets the shared static clockId to 0 before the clock
                // settings are saved.
                AnalyticsUtils.logEvent("clockFacesSkip", "clockFacesSkip-->Click");
                ClockConfig.clockId = 0;
                PrefStore prefStore = fragment.prefStore;
                if (prefStore != null) {
                    // The clock is switched off and CLOCK_TYPE is set to -1. Each write is skipped
                    // on its own if the fragment has no store.
                    prefStore.putBoolean(PrefEnum.CLOCK_ENABLED.getKey(), false);
                }

                prefStore = fragment.prefStore;
                if (prefStore != null) {
                    prefStore.putInt(PrefEnum.CLOCK_TYPE.getKey(), -1);
                }

                // The fragment's two flags are passed on unchanged, so the lock screen destination
                // receives the same isPatternFirst and isLockFirst values this screen had.
                Pair[] pairs = new Pair[2];
                Boolean flag = fragment.isPatternFirst;
                pairs[0] = new Pair<>("isPatternFirst", flag);
                flag = fragment.isLockFirst;
                pairs[1] = new Pair<>("isLockFirst", flag);
                fragment.navigateTo(R.id.lockScreenFragment, AnalyticsUtils.toBundle(pairs));
                return;
            }
            case 7:
                // Delegates to a static handler that takes both the fragment and the clicked view.
                IntroScreenFragment.onGetStartedClick((IntroScreenFragment) this.target, view);
                return;
            case 8: {
                BaseFragment fragment = (LockStyleFragment) this.target;
                AnalyticsUtils.logEvent("lockStyleBack", "lockStyleBack-->Click");
                // Back returns to the first-lock setup screen while isLockFirst is set, and to
                // home otherwise.
                if (fragment.isLockFirst) {
                    fragment.navigateTo(R.id.setViewFirstLockFragment);
                } else {
                    fragment.navigateTo(R.id.homeFragment);
                }

                return;
            }
            case 9: {
                PasswordPinSetFirstFragment fragment = (PasswordPinSetFirstFragment) this.target;
                // All of the next-button logic lives in the fragment's onNextClick.
                fragment.onNextClick();
                return;
            }
            case 10: {
                PrivacyPolicyFragment fragment = (PrivacyPolicyFragment) this.target;
                // checkNotNull throws NullPointerException when binding is null, so this click
                // must arrive while the fragment's view binding is set.
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentPrivacyPolicyBinding)binding).cbImage.setChecked(true);
                AppOpenManager.h().q = true;
                AnalyticsUtils.logEvent("privacyPolicyStart", "privacyPolicyStart-->Click");
                // The old lock type is read straight from the app's SharedPreferences file rather
                // than through PrefStore.
                Context context = fragment.requireContext();
                SharedPreferences preferences = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
                Intrinsics.checkNotNull(preferences);

                // A missing key yields the default empty string, which reaches the outer else and
                // only calls onSecondaryScreen.
                String oldLockType = preferences.getString(PrefEnum.LOCK_TYPE_OLD.getKey(), "");
                PrefStore prefStore;
                // Only the exact values patternType and pinType restore settings. Any other
                // non-empty value goes to the inner else, which also only calls onSecondaryScreen.
                if(oldLockType != null && oldLockType.length() > 0) {
                    // Pattern restore turns the pattern lock on and the PIN lock off, writes the
                    // rest of the lock setup with fixed values, then copies the saved security
                    // question.
                    if(Intrinsics.areEqual(oldLockType, "patternType")) {
                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.PIN_LOCK.getKey(), false);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.PATTERN_LOCK.getKey(), true);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            // LOCK_POSITION and CLOCK_TYPE are set to 0 and the wallpaper
                            // thumbnail to a fixed resource id; the PIN branch writes these same
                            // values.
                            prefStore.putInt(PrefEnum.LOCK_POSITION.getKey(), 0);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.IS_GALLERY.getKey(), false);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putInt(PrefEnum.WALLPAPER_THUMBNAIL.getKey(), 2131231025);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.CLOCK_ENABLED.getKey(), false);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putInt(PrefEnum.CLOCK_TYPE.getKey(), 0);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            // LOCK_SET_FIRST, LOCK_SCREEN, VIBRATION_SOUND and VISIBLE_PASS are
                            // all set to true, exactly as in the PIN branch.
                            prefStore.putBoolean(PrefEnum.LOCK_SET_FIRST.getKey(), true);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.LOCK_SCREEN.getKey(), true);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.VIBRATION_SOUND.getKey(), true);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.VISIBLE_PASS.getKey(), true);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            // PATTERN_SET is the one write unique to this branch; the PIN branch
                            // writes PIN_SET in its place.
                            prefStore.putBoolean(PrefEnum.PATTERN_SET.getKey(), true);
                        }

                        prefStore = fragment.prefStore;
                        // The value stays null when there is no store, so the QUESTION_NAME copy
                        // below is skipped rather than given a default.
                        Number securityQuestion;
                        if(prefStore != null) {
                            securityQuestion = prefStore.getInt(PrefEnum.OLD_SECURITY_QUESTION.getKey());
                        } else {
                            securityQuestion = null;
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.SET_QUESTION.getKey(), true);
                        }

                        fragment.getString(R.string.question_1);
                        fragment.getString(R.string.question_2);
                        fragment.getString(R.string.question_3);
                        fragment.getString(R.string.question_4);
                        fragment.getString(R.string.question_5);
                        fragment.getString(R.string.question_6);
                        fragment.getString(R.string.question_7);
                        fragment.getString(R.string.question_8);
                        // The stored index is copied unchanged; for example, a stored 3 becomes
                        // QUESTION_NAME 3.
                        if(securityQuestion != null) {
                            int questionIndex = securityQuestion.intValue();
                            prefStore = fragment.prefStore;
                            if(prefStore != null) {
                                prefStore.putInt(PrefEnum.QUESTION_NAME.getKey(), questionIndex);
                            }
                        }

                        // Every path through this case ends in onSecondaryScreen, whether or not
                        // any settings were restored.
                        fragment.onSecondaryScreen();
                    } else if(Intrinsics.areEqual(oldLockType, "pinType")) {
                        // PIN restore mirrors the pattern branch with the two lock flags swapped.
                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.PIN_LOCK.getKey(), true);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.PATTERN_LOCK.getKey(), false);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putInt(PrefEnum.LOCK_POSITION.getKey(), 0);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.IS_GALLERY.getKey(), false);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putInt(PrefEnum.WALLPAPER_THUMBNAIL.getKey(), 2131231025);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.CLOCK_ENABLED.getKey(), false);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putInt(PrefEnum.CLOCK_TYPE.getKey(), 0);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.LOCK_SET_FIRST.getKey(), true);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.LOCK_SCREEN.getKey(), true);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.VIBRATION_SOUND.getKey(), true);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.VISIBLE_PASS.getKey(), true);
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            // This branch marks PIN_SET where the pattern branch marks
                            // PATTERN_SET.
                            prefStore.putBoolean(PrefEnum.PIN_SET.getKey(), true);
                        }

                        prefStore = fragment.prefStore;
                        // As in the pattern branch, the question index is read before SET_QUESTION
                        // is written, and it stays null without a store.
                        Number securityQuestion;
                        if(prefStore != null) {
                            securityQuestion = prefStore.getInt(PrefEnum.OLD_SECURITY_QUESTION.getKey());
                        } else {
                            securityQuestion = null;
                        }

                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putBoolean(PrefEnum.SET_QUESTION.getKey(), true);
                        }

                        fragment.getString(R.string.question_1);
                        fragment.getString(R.string.question_2);
                        fragment.getString(R.string.question_3);
                        fragment.getString(R.string.question_4);
                        fragment.getString(R.string.question_5);
                        fragment.getString(R.string.question_6);
                        fragment.getString(R.string.question_7);
                        fragment.getString(R.string.question_8);
                        if(securityQuestion != null) {
                            int questionIndex = securityQuestion.intValue();
                            prefStore = fragment.prefStore;
                            if(prefStore != null) {
                                prefStore.putInt(PrefEnum.QUESTION_NAME.getKey(), questionIndex);
                            }
                        }

                        fragment.onSecondaryScreen();
                    } else {
                        // A non-empty old lock type other than patternType or pinType changes
                        // nothing before moving on.
                        fragment.onSecondaryScreen();
                    }
                } else {
                    // With no old lock type saved, the fragment moves on without writing any lock
                    // settings.
                    fragment.onSecondaryScreen();
                }

                return;
            }
            case 11: {
                SetLockTypeFragment fragment = (SetLockTypeFragment) this.target;
                // Back handling is left entirely to the fragment.
                fragment.handleBack();
                return;
            }
            case 12: {
                BaseFragment fragment = (SetViewFirstLockFragment) this.target;
                AnalyticsUtils.logEvent("setLockNext", "setLockNext-->Click");
                Bundle bundle;
                // A selectedIndex of 0 sets isPatternFirst to true. Any other value, such as 1 or
                // -1, sets it to false. isLockFirst is true either way.
                if(fragment.selectedIndex == 0) {
                    Pair[] pairs = new Pair[]{new Pair<>("isPatternFirst", Boolean.TRUE), new Pair<>("isLockFirst", Boolean.TRUE)};
                    bundle = AnalyticsUtils.toBundle(pairs);
                } else {
                    Pair[] pairs = new Pair[]{new Pair<>("isPatternFirst", Boolean.FALSE), new Pair<>("isLockFirst", Boolean.TRUE)};
                    bundle = AnalyticsUtils.toBundle(pairs);
                }

                // The shared static styleIndex is reset to 0 before the lock style screen opens.
                ClockConfig.styleIndex = 0;
                fragment.navigateTo(R.id.lockStyleFragment, bundle);
                return;
            }
            case 13: {
                SetWallpaperFirstFragment fragment = (SetWallpaperFirstFragment) this.target;
                AnalyticsUtils.logEvent("setWallpaperNext", "setWallpaperNext-->Click");
                ClockConfig.clockId = 0;
                // With selectedIndex -1, only a toast is shown; no settings change and no
                // navigation happens.
                if(fragment.selectedIndex == -1) {
                    // isAdded guards requireActivity, which throws IllegalStateException when the
                    // fragment is not attached to an activity.
                    if(fragment.isAdded()) {
                        Activity activity = fragment.requireActivity();
                        // R.string.select_an_item
                        String message = fragment.getString(2132017731);
                        ExtensionsKt.showToast(activity, message);
                    }
                } else {
                    // Any chosen item clears IS_GALLERY before the thumbnail is stored.
                    PrefStore prefStore = fragment.prefStore;
                    if(prefStore != null) {
                        prefStore.putBoolean(PrefEnum.IS_GALLERY.getKey(), false);
                    }

                    // The id is boxed so that a null selectedImage can be told apart from a real
                    // resource id.
                    ClockFace selected = fragment.selectedImage;
                    Integer selectedRes;
                    if(selected != null) {
                        selectedRes = Integer.valueOf(selected.thumbnailRes);
                    } else {
                        selectedRes = null;
                    }

                    // When selectedImage is null, the fixed default thumbnail id is stored
                    // instead, so WALLPAPER_THUMBNAIL is written on both paths whenever a store
                    // exists.
                    if(selectedRes != null) {
                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            String key = PrefEnum.WALLPAPER_THUMBNAIL.getKey();
                            // selectedImage is read a second time; checkNotNull throws if it is
                            // null at this read.
                            ClockFace current = fragment.selectedImage;
                            Integer thumbnailRes;
                            if(current != null) {
                                thumbnailRes = current.thumbnailRes;
                            } else {
                                thumbnailRes = null;
                            }

                            Intrinsics.checkNotNull(thumbnailRes);
                            prefStore.putInt(key, thumbnailRes);
                        }
                    } else {
                        prefStore = fragment.prefStore;
                        if(prefStore != null) {
                            prefStore.putInt(PrefEnum.WALLPAPER_THUMBNAIL.getKey(), 2131231025);
                        }
                    }

                    // navigateNext runs once an item is chosen, even when there was no store to
                    // save into.
                    fragment.navigateNext();
                }

                return;
            }
            case 14: {
                BaseFragment fragment = (VoiceLockFragment) this.target;
                // isExitScreen sends back to the exit screen; otherwise back goes home.
                if(fragment.isExitScreen) {
                    fragment.navigateTo(R.id.exitScreenFragment);
                } else {
                    fragment.navigateTo(R.id.homeFragment);
                }

                return;
            }
            default: {
                // Every type without its own case arrives here, so target must then be a
                // RateDialog.
                RateDialog dialog = (RateDialog) this.target;
                int code = RateDialog.REQUEST_CODE;
                RatingBar ratingBar = dialog.ratingBar;
                // Without a rating bar nothing happens at all: no toast, no dismissal.
                if(ratingBar != null) {
                    ratingBar.getRating();
                }

                ratingBar = dialog.ratingBar;
                if(ratingBar != null) {
                    // A rating of 0.5 or less, such as an empty bar or half a star, counts as no
                    // rating. A toast asks for one and the dialog stays open.
                    if(ratingBar.getRating() <= 0.5) {
                        Toast.makeText(dialog.activity, "Please Select Rating first", Toast.LENGTH_SHORT).show();
                    } else {
                        ratingBar = dialog.ratingBar;
                        if(ratingBar != null) {
                            // A rating above 0.5 up to 4.0, such as 3.5, opens a feedback email. A
                            // rating above 4.0, such as 4.5, opens the app's store page.
                            if(ratingBar.getRating() <= 4.0) {
                                // The email is skipped while the activity is destroyed or
                                // finishing, but the dialog is still dismissed below.
                                if(!dialog.activity.isDestroyed() && !dialog.activity.isFinishing()) {
                                    Activity activity = dialog.activity;
                                    String subject = activity.getString(R.string.app_name);
                                    // The body is the subject text, a space, the rating, a space,
                                    // a newline and a space, then the feedback. For example, a
                                    // rating of 3.0 gives the subject text, then " 3.0 \n ", then
                                    // the typed text.
                                    StringBuilder builder = (new StringBuilder()).append(dialog.activity.getString(R.string.rate_email_subject)).append(' ');
                                    RatingBar currentBar = dialog.ratingBar;
                                    // If the bar is gone at this point, the click ends with no
                                    // email and no dismissal.
                                    if(currentBar == null) {
                                        return;
                                    }

                                    builder = builder.append(currentBar.getRating()).append(" \n ");
                                    EditText feedbackField = dialog.feedbackField;
                                    Editable feedback;
                                    if(feedbackField != null) {
                                        feedback = feedbackField.getText();
                                    } else {
                                        feedback = null;
                                    }

                                    Object feedbackText;
                                    // The default feedback string is used only when there is no
                                    // field or its text is null; an empty field adds empty text.
                                    if(feedback == null) {
                                        feedbackText = dialog.activity.getString(R.string.feedback1);
                                    } else {
                                        feedbackText = feedback;
                                    }

                                    String body = builder.append(feedbackText).toString();
                                    String recipient = dialog.activity.getString(R.string.email_id);
                                    // The app name is the subject, and the text built above is the
                                    // body sent to the configured address.
                                    ExtensionsKt.sendEmail(activity, subject, body, recipient);
                                }
                            } else if(!dialog.activity.isDestroyed() && !dialog.activity.isFinishing()) {
                                Activity activity = dialog.activity;

                                // Any failure to start the view intent, such as no app able to
                                // open it, is printed and shown as a toast instead of propagating.
                                try {
                                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    String message = activity.getString(R.string.no_launcher);
                                    ExtensionsKt.showToast(activity, message);
                                }
                            }

                            // The dialog is dismissed for every rating above 0.5, after the email
                            // or store attempt, even when the activity was finishing.
                            dialog.dismiss();
                            // Only with finishOnRate does the dialog record isRating as true and
                            // finish its host activity.
                            if(dialog.finishOnRate) {
                                PrefStore prefStore = dialog.prefStore;
                                if(prefStore != null) {
                                    prefStore.putBoolean("isRating", true);
                                }

                                // The dialog is dismissed before its activity is finished.
                                dialog.activity.finish();
                            }
                        }
                    }
                }

                return;
            }
        }
    }
}
