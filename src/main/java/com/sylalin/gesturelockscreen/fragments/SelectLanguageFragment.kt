/*
 * Shows a list of ten languages, each with a flag, and marks the one whose code matches the value
 * stored in the "APP_PREFERENCES" store. The user's pick is written back to that store, and then
 * the screen moves to the settings destination. The boolean argument "isFirstLangClick" picks one
 * of two modes. In first-run mode the screen may load a native ad, and back leaves the app.
 * Otherwise the ad views stay hidden and back returns to settings. Data flows from preferences
 * into LanguageItem objects, then into LanguageAdapter, whose click callback fills
 * selectedLanguage for the check button to save.
 */
package com.sylalin.gesturelockscreen.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.isRemoteFlagOn
import com.sylalin.gesturelockscreen.utils.runIfAttached
import com.sylalin.gesturelockscreen.utils.setOnClick
import unnamed.AdFailure
import unnamed.AdManager
import unnamed.AdPlacements
import unnamed.LanguageAdapter
import unnamed.LanguageItem
import unnamed.NativeAdData
import unnamed.ViewFinder
import unnamed.SelectLanguageBinding

/**
 * Relies on BaseFragment for the binding created through getViewBinding, for navigateTo, and for
 * the onBackPressed hook.
 */
class SelectLanguageFragment : BaseFragment<SelectLanguageBinding>() {
    /**
     * Set in onViewCreated from the "isFirstLangClick" argument; it drives the ad, back and save
     * behaviour all at once.
     */
    private var firstLangClick: Boolean = false
    private var languageList: ArrayList<LanguageItem>? = null
    /**
     * Stays null until the user taps a row; the check button reads it to choose between the normal
     * save path and the English fallback.
     */
    private var selectedLanguage: LanguageItem? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SelectLanguageBinding =
        SelectLanguageBinding.inflate(inflater, container, false)

    /**
     * Matches the on-screen back button below, so the system back gesture and the button behave
     * the same way.
     */
    override fun handleBack() {
        if (firstLangClick) {
            runIfAttached {
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity, so back on first run exits the app instead of showing an
                // earlier screen.
                requireActivity().finishAffinity()
            }
        } else {
            navigateTo(R.id.settingsFragment)
        }
    }

    /**
     * Clears the adapter's shared static flag when the view goes away, so a later adapter does not
     * see it as still set; onViewCreated clears it too.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LanguageAdapter.isFirstLaunch = false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment was opened with no arguments, so every
        // navigation here must pass a bundle; a missing key reads as false.
        firstLangClick = requireArguments().getBoolean("isFirstLangClick")
        // Outside first run, all three ad views are GONE, so they take no layout space and no ad
        // request is made.
        if (!firstLangClick) {
            binding.checkBtn.visibility = View.VISIBLE
            binding.nativeAdContainer.visibility = View.GONE
            binding.nativeAdLayout.visibility = View.GONE
            binding.shimmerLayout.shimmer.visibility = View.GONE
        } else {
            binding.checkBtn.visibility = View.VISIBLE
            // The ad is requested only when the remote placement flag is on; otherwise the ad
            // views are collapsed in the else branch.
            if (isRemoteFlagOn(AdPlacements.LANGUAGE_NATIVE)) {
                runIfAttached {
                    AdManager.getInstance().loadNativeAd(
                        requireActivity(),
                        "ca-app-pub-0000000000000000/0000000000",
                        R.layout.layout_native_ad_minimal_banner,
                        object : ViewFinder() {
                            // On failure the container and shimmer become INVISIBLE, which keeps
                            // their space, while the ad layout is GONE.
                            override fun onAdFailedToLoad(adError: AdFailure?) {
                                binding.nativeAdContainer.visibility = View.INVISIBLE
                                binding.nativeAdLayout.visibility = View.GONE
                                binding.shimmerLayout.shimmer.visibility = View.INVISIBLE
                            }

                            override fun onAdFailedToShow(adError: AdFailure?) {
                                binding.nativeAdContainer.visibility = View.INVISIBLE
                                binding.nativeAdLayout.visibility = View.GONE
                                binding.shimmerLayout.shimmer.visibility = View.INVISIBLE
                            }

                            // Makes all three views visible first, then lets AdManager fill the
                            // container with the loaded ad, handing it the shimmer view as well.
                            override fun onNativeAdLoaded(nativeAd: NativeAdData?) {
                                binding.nativeAdContainer.visibility = View.VISIBLE
                                binding.nativeAdLayout.visibility = View.VISIBLE
                                binding.shimmerLayout.shimmer.visibility = View.VISIBLE
                                // The callback can arrive after the fragment has detached, so
                                // requireActivity is guarded here.
                                runIfAttached {
                                    AdManager.getInstance().populateNativeAd(
                                        requireActivity(),
                                        nativeAd,
                                        binding.nativeAdContainer,
                                        binding.shimmerLayout.shimmer
                                    )
                                }
                            }
                        }
                    )
                }
            } else {
                binding.nativeAdContainer.visibility = View.GONE
                binding.nativeAdLayout.visibility = View.GONE
                binding.shimmerLayout.shimmer.visibility = View.GONE
            }
        }
        // Cleared again here, before the adapter is built, so the adapter created below starts
        // with the flag off.
        LanguageAdapter.isFirstLaunch = false

        // Rebuilt on every onViewCreated, so returning to this screen reloads the selection state
        // from preferences.
        languageList = arrayListOf()
        // English is the only entry that reads the stored code with a default of "en", so with no
        // code saved yet it is the row marked as selected. Every other entry uses "" as its
        // default and can be marked only when its own code is stored. For example, a stored "fr"
        // marks French alone and leaves English unmarked.
        languageList!!.add(
            LanguageItem(
                getString(R.string.eng),
                "us",
                "en",
                requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                    .getString(PrefEnum.LANG_CODE.key, "en") == "en",
                R.drawable.ic_flag_usa
            )
        )
        languageList!!.add(
            LanguageItem(
                getString(R.string.portuguese),
                "pt",
                "pt",
                requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                    .getString(PrefEnum.LANG_CODE.key, "") == "pt",
                R.drawable.flag_portuguese
            )
        )
        languageList!!.add(
            LanguageItem(
                getString(R.string.vietnamese),
                "vn",
                "vi",
                requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                    .getString(PrefEnum.LANG_CODE.key, "") == "vi",
                R.drawable.ic_flag_vietnam
            )
        )
        languageList!!.add(
            LanguageItem(
                getString(R.string.spanish),
                "es",
                "es",
                requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                    .getString(PrefEnum.LANG_CODE.key, "") == "es",
                R.drawable.ic_flag_spain
            )
        )
        languageList!!.add(
            LanguageItem(
                getString(R.string.french),
                "fr",
                "fr",
                requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                    .getString(PrefEnum.LANG_CODE.key, "") == "fr",
                R.drawable.flag_france
            )
        )
        languageList!!.add(
            LanguageItem(
                getString(R.string.turkish),
                "tr",
                "tr",
                requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                    .getString(PrefEnum.LANG_CODE.key, "") == "tr",
                R.drawable.flag_turkey
            )
        )
        languageList!!.add(
            LanguageItem(
                getString(R.string.hindi),
                "in",
                "hi",
                requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                    .getString(PrefEnum.LANG_CODE.key, "") == "hi",
                R.drawable.flag_india
            )
        )
        languageList!!.add(
            LanguageItem(
                getString(R.string.german),
                "de",
                "de",
                requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                    .getString(PrefEnum.LANG_CODE.key, "") == "de",
                R.drawable.flag_germany
            )
        )
        languageList!!.add(
            LanguageItem(
                getString(R.string.italian),
                "it",
                "it",
                requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                    .getString(PrefEnum.LANG_CODE.key, "") == "it",
                R.drawable.flag_italy
            )
        )
        languageList!!.add(
            LanguageItem(
                getString(R.string.arabic),
                "sa",
                "ar",
                requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                    .getString(PrefEnum.LANG_CODE.key, "") == "ar",
                R.drawable.flag_saudi_arabia
            )
        )

        // Builds the adapter and sets the layout manager only while the fragment is attached,
        // because both need a live context.
        runIfAttached {
            val countryListAdapter =
                LanguageAdapter(requireContext(), languageList!!, firstLangClick)
            val recyclerView = binding.recyclerView
            runIfAttached {
                requireContext().apply {
                    recyclerView.layoutManager =
                        LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    recyclerView.adapter = countryListAdapter
                }
            }
            // The row index is ignored; only the tapped item is kept. Showing the check button
            // again here has no visible effect, because onViewCreated has already made it visible
            // in both modes.
            countryListAdapter.setOnItemClickListener { languageItem, i ->
                binding.checkBtn.visibility = View.VISIBLE
                selectedLanguage = languageItem
            }
        }
        binding.checkBtn.setOnClick {
            // Save path for a row the user tapped. apply() updates the in-memory preferences at
            // once and writes to disk in the background, so the next screen already reads the new
            // value.
            selectedLanguage?.let {
                requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                    .edit()
                    .putString(
                        PrefEnum.LANG_CODE.key,
                        selectedLanguage?.countryCode
                            ?: requireContext().getSharedPreferences(
                                "APP_PREFERENCES",
                                Context.MODE_PRIVATE
                            )
                                .getString(PrefEnum.LANG_CODE.key, "")
                    ).apply()

                // LANG_FIRST is set only in the first-run flow, which records that the language
                // step has been completed.
                if (firstLangClick) {
                    runIfAttached {
                        requireContext().getSharedPreferences(
                            "APP_PREFERENCES",
                            Context.MODE_PRIVATE
                        )
                            .edit()
                            .putBoolean(PrefEnum.LANG_FIRST.key, true)
                            .apply()
                    }
                }
                // Both branches end at settings, whichever mode the screen is in.
                navigateTo(R.id.settingsFragment)
            } ?: run {
                // Nothing picked yet: fall back to English
                selectedLanguage = LanguageItem(
                    "English",
                    "us",
                    "en",
                    requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                            .getString(PrefEnum.LANG_CODE.key, "en") == "en",
                    R.drawable.ic_flag_usa
                )

                // Persists the fallback item built above, through the same key as the normal save
                // path.
                requireContext().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
                    .edit()
                    .putString(
                        PrefEnum.LANG_CODE.key,
                        selectedLanguage?.countryCode
                    ).apply()

                // Same first-run marker as in the branch above, so skipping the choice still
                // finishes the language step.
                if (firstLangClick) {
                    runIfAttached {
                        requireContext().getSharedPreferences(
                            "APP_PREFERENCES",
                            Context.MODE_PRIVATE
                        )
                            .edit()
                            .putBoolean(PrefEnum.LANG_FIRST.key, true)
                            .apply()
                    }
                }
                navigateTo(R.id.settingsFragment)
            }
        }
        // Same rule as onBackPressed: on first run back closes the task, otherwise it returns to
        // settings.
        binding.backBtn.setOnClick {
            if (firstLangClick) {
                runIfAttached {
                    requireActivity().finishAffinity()
                }
            } else {
                navigateTo(R.id.settingsFragment)
            }
        }
    }
}
