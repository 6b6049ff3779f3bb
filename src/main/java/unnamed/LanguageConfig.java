package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.sylalin.gesturelockscreen.R;

import java.util.ArrayList;
import java.util.List;

/** How the first-open language picker looks and which languages it offers; set by the app that opens it. */
public final class LanguageConfig {
    public static int colorBackground = R.color.background;
    public static int imageBackground = R.drawable.language_background;
    public static int titleGoSetting = R.string.intro_language_title;
    public static int titleGoSettingColor = R.color.text;
    public static int backLeftTint = R.color.text;
    public static boolean showNative = false;
    public static float heightShimmerNative = 120f;
    public static final MutableLiveData<Object> languageLiveData = new MutableLiveData<>();
    public static boolean autoLang = false;
    public static List<LanguageItem> languageList = new ArrayList<>();
    public static int visibleCount = 5;
    public static String defaultLanguage = "en";

    private LanguageConfig() {
    }
}
