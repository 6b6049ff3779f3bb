/*
 * Lists the preference names used by the app, each holding the string that getKey returns. For
 * most constants that string equals the constant name, but PIN_VALUE, PATTERN_VALUE, SET_QUESTION,
 * QUESTION_ANSWER, LOCK_TYPE_OLD and OLD_SECURITY_QUESTION carry different strings. The @Keep
 * annotation stops code shrinkers from removing or renaming the enum.
 */
package com.sylalin.gesturelockscreen.utils;

import androidx.annotation.Keep;

@Keep
public enum PrefEnum {
    LOCK_SET_FIRST("LOCK_SET_FIRST"),
    PRIVACY_POLICY("PRIVACY_POLICY"),
    LOCK_SCREEN("LOCK_SCREEN"),
    INTRUDER_SELFIE("INTRUDER_SELFIE"),
    VISIBLE_PASS("VISIBLE_PASS"),
    VIBRATION_SOUND("VIBRATION_SOUND"),
    IS_GALLERY("IS_GALLERY"),
    WALLPAPER_THUMBNAIL("WALLPAPER_THUMBNAIL"),
    WALLPAPER_PATH("WALLPAPER_PATH"),
    WALLPAPER_ENABLED("WALLPAPER_ENABLED"),
    CLOCK_ENABLED("CLOCK_ENABLED"),
    CLOCK_TYPE("CLOCK_TYPE"),
    PIN_LOCK("PIN_LOCK"),
    PATTERN_LOCK("PATTERN_LOCK"),
    LOCK_POSITION("LOCK_POSITION"),
    PIN_SET("PIN_SET"),
    /**
     * getKey gives "pin_digits" here while name() gives "PIN_VALUE", so code using name() would
     * read a different key.
     */
    PIN_VALUE("pin_digits"),
    PATTERN_SET("PATTERN_SET"),
    PATTERN_VALUE("password"),
    SET_QUESTION("security"),
    QUESTION_NAME("QUESTION_NAME"),
    QUESTION_ANSWER("recoveryPattern"),
    VOICE_LOCK("VOICE_LOCK"),
    GESTURE_LOCK("GESTURE_LOCK"),
    VOICE_GESTURE_ENABLE("VOICE_GESTURE_ENABLE"),
    VOICE_TEXT("VOICE_TEXT"),
    GESTURE_DIR("GESTURE_DIR"),
    PASSWORD_RESET("PASSWORD_RESET"),
    LOCK_TYPE_OLD("selectLockType"),
    OLD_SECURITY_QUESTION("security_value"),
    LANG_CODE("LANG_CODE"),
    LANG_FIRST("LANG_FIRST"),
    INTRO_SCREEN("INTRO_SCREEN"),
    PREF_RATE_DIALOG_SHOW("PREF_RATE_DIALOG_SHOW");

    /**
     * Set once in the constructor and never changed, so a constant always maps to the same string.
     */
    private final String key;

    PrefEnum(String str){
        key = str;
    }

    /**
     * Changing one of these strings changes the key that callers get, which no longer matches
     * values already saved under the old string.
     */
    public String getKey() {
        return key;
    }
}
