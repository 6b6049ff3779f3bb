/*
 * Shows a first-launch language picker and returns the chosen language code to the caller as an
 * activity result. onCreate binds the layout, styles it from LanguageConfig and, when showNative
 * is set, sizes the shimmer placeholder and observes the shared ad LiveData. It then builds
 * displayedLanguages from the shared language list, marking one entry as selected. Both the
 * adapter and this activity hold the same displayedLanguages list. Adapter clicks update
 * selectedLanguage, and the done icon or the back button finishes with the result.
 */
package com.talroza.apero.languageopen;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

import unnamed.ActivityLanguageFirstOpenBinding;
import unnamed.BaseActivity;
import unnamed.BindingUtil;
import unnamed.LanguageAdapter;
import unnamed.LanguageConfig;
import unnamed.LanguageItem;
import unnamed.LanguageSelectionListener;
import unnamed.NativeAdObserver;
import unnamed.ViewClickDispatcher;

public final class LanguageFirstOpenActivity extends BaseActivity implements LanguageSelectionListener {

    // 定义静态变量
    public static final int initialPosition = 0;

    // 语言列表
    public List<LanguageItem> languages = new ArrayList<>();

    // 要显示的语言列表
    public List<LanguageItem> displayedLanguages = new ArrayList<>();

    // 语言列表的适配器
    public LanguageAdapter adapter;

    // 默认选择的语言
    public String selectedLanguage = "en";

    // 数据绑定
    public ActivityLanguageFirstOpenBinding binding;

    /**
     * 返回结果
     *
     * @param isUserSelect 是否是用户选择的
     */
    public final void returnResult(boolean isUserSelect) {
        // The extras always carry the current selectedLanguage, even when the user never tapped an
        // entry.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("language", selectedLanguage);
        returnIntent.putExtra("isUserSelect", isUserSelect);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back still returns RESULT_OK with the current language, flagged as not chosen by the
        // user.
        returnResult(false);
    }

    /**
     * 初始化 RecyclerView
     */
    public final void setupRecyclerView() {
        // The adapter receives the displayedLanguages list itself, so entries added after this
        // call land in the list it displays.
        adapter = new LanguageAdapter(this, (ArrayList<LanguageItem>) displayedLanguages, true);
        adapter.setOnItemClickListener((item, position) -> {
            onLanguageSelected(item.getCountryCode(), false);
            return Unit.INSTANCE;
        });
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 语言列表的适配器回调
     *
     * @param language 语言代码
     */
    @Override
    public void onLanguageSelected(String language, boolean isSystemLanguage) {
        // Shows the done icon only once a selection has arrived from the adapter.
        binding.doneIcon.setVisibility(View.VISIBLE);
        selectedLanguage = language;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that views built afterwards pick it up.
        setTheme(R.style.LanguageFirstOpenTheme);
        super.onCreate(savedInstanceState);

        // 绑定布局
        LayoutInflater inflater = LayoutInflater.from(this);
        DataBindingComponent component = ViewDataBinding.checkAndCastToBindingComponent(null);
        binding = (ActivityLanguageFirstOpenBinding) BindingUtil.bind(component,
                inflater.inflate(R.layout.activity_language_first_open, null, false),
                R.layout.activity_language_first_open);
        setContentView(binding.mRoot);

        // 设置背景颜色
        binding.layoutRoot.setBackgroundColor(ContextCompat.getColor(this, LanguageConfig.colorBackground));
        binding.backgroundView.setBackground(ContextCompat.getDrawable(this, LanguageConfig.imageBackground));

        // 设置标题及其颜色
        binding.titleText.setText(LanguageConfig.titleGoSetting);
        binding.titleText.setTextColor(ResourcesCompat.getColor(getResources(), LanguageConfig.titleGoSettingColor, null));

        // 设置原生广告加载视图的高度
        if (LanguageConfig.showNative) {
            Resources resources = getResources();
            ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmerContainerNative);
            ViewGroup.LayoutParams layoutParams = shimmerFrameLayout.getLayoutParams();

            // 设置高度
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    LanguageConfig.heightShimmerNative,
                    resources.getDisplayMetrics()
            );

            // 设置观察者
            LanguageConfig.languageLiveData.observe(this, new NativeAdObserver(this, shimmerFrameLayout, 10));
        } else {
            binding.nativeContainer.setVisibility(View.GONE);
        }

        // 初始语言列表
        boolean autoLanguage = LanguageConfig.autoLang;
        languages = LanguageConfig.languageList;
        // An empty shared list is filled with five defaults and stored back in LanguageConfig, so
        // later launches reuse them.
        if (languages.size() == 0) {
            // 初始 英语
            languages.add(new LanguageItem(getString(R.string.language_english), "us", "en", false, R.drawable.flag_english));
            // 初始 西班牙语
            languages.add(new LanguageItem(getString(R.string.language_spanish), "es", "es", false, R.drawable.flag_spanish));
            // 初始 葡萄牙语
            languages.add(new LanguageItem(getString(R.string.language_portuguese), "pt", "pt", false, R.drawable.flag_portuguese));
            // 初始 印地语
            languages.add(new LanguageItem(getString(R.string.language_hindi), "in", "hi", false, R.drawable.flag_hindi));
            // 初始 印尼语
            languages.add(new LanguageItem(getString(R.string.language_indo), "id", "id", false, R.drawable.flag_indo));

            LanguageConfig.languageList = languages;
        }

        // 设置可显示的语言数量
        if (LanguageConfig.visibleCount > languages.size()) {
            LanguageConfig.visibleCount = languages.size();
        }

        // 设置列表
        if (autoLanguage) {
            // 获取系统语言
            Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Resources.getSystem().getConfiguration().getLocales().get(0)
                    : Resources.getSystem().getConfiguration().locale;

            setupRecyclerView();

            // 将系统语言移到首位
            LanguageItem languageSystem = null;
            // The loop does not break, so if several entries share the system language code, the
            // last one is moved.
            for (LanguageItem language : languages) {
                if (Objects.equals(language.getCountryCode(), locale.getLanguage())) {
                    languageSystem = language;
                }
            }
            if (languageSystem != null) {
                languages.remove(languageSystem);
                languages.add(initialPosition, languageSystem);
            }

            // 设置语言列表
            int visibleCount = LanguageConfig.visibleCount;
            // Only index 0 is marked selected, so the first visible entry becomes the default pick
            // even when no entry matched the system language.
            for (int i = 0; i < visibleCount; i++) {
                if (i == initialPosition) {
                    languages.get(i).setSelected(true);
                    selectedLanguage = languages.get(i).getCountryCode();
                }
                displayedLanguages.add(languages.get(i));
            }
        } else {
            // 设置 RecyclerView
            setupRecyclerView();

            // 设置语言列表
            int visibleCount = LanguageConfig.visibleCount;
            for (int i = 0; i < visibleCount; i++) {
                String language = languages.get(i).getCountryCode();
                // A matching entry is inserted at the front of the displayed list, while the
                // others keep their order. If the default language lies beyond the visible count,
                // no entry is selected and selectedLanguage keeps its prior value.
                if (Objects.equals(language, LanguageConfig.defaultLanguage)) {
                    languages.get(i).setSelected(true);
                    selectedLanguage = languages.get(i).getCountryCode();
                    displayedLanguages.add(initialPosition, languages.get(i));
                } else {
                    displayedLanguages.add(languages.get(i));
                }
            }
        }

        // 设置图标颜色和点击事件
        binding.doneIcon.setColorFilter(ResourcesCompat.getColor(getResources(), LanguageConfig.backLeftTint, null));
        binding.doneIcon.setOnClickListener(new ViewClickDispatcher(this, 4));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
