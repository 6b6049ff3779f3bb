/*
 * Shows a two-column grid of lock styles, lets the user preview one and saves the choice as either
 * a PIN or a pattern lock. createViewBinding builds the typed binding, and onViewCreated then
 * reads the "isPatternFirst" and "isLockFirst" arguments, restores the last tapped position from
 * ClockConfig.savedPosition, fills the grid, wires the buttons and loads a banner. Adapters report
 * taps through onLockStyleSelected, which keeps selectedPosition and ClockConfig.savedPosition in
 * step. The Next button writes the lock flags and position to prefStore, then goes to the success
 * screen in the first-run flow or to the lock screen after an interstitial.
 */
package com.sylalin.gesturelockscreen.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.ads.bannerAds.AperoBannerAdView
import com.google.android.material.textview.MaterialTextView
import com.sylalin.gesturelockscreen.activities.MainActivity
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.AppConstants
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.dismissProgress
import com.sylalin.gesturelockscreen.utils.isNetworkAvailable
import com.sylalin.gesturelockscreen.utils.isPremiumUser
import com.sylalin.gesturelockscreen.utils.isRemoteFlagOn
import com.sylalin.gesturelockscreen.utils.lockPreviewLog
import com.sylalin.gesturelockscreen.utils.runIfAttached
import com.sylalin.gesturelockscreen.utils.showInterstitialAd
import unnamed.AdPlacements
import unnamed.AdsManager
import unnamed.ClockConfig
import unnamed.FirebaseLogEvent
import unnamed.IncludedLayoutBinding
import unnamed.LockStyleBinding
import unnamed.LockStyleListener
import unnamed.PatternStyleAdapter
import unnamed.PatternWallpaperAdapter
import unnamed.ViewClickDispatcher
import unnamed.ViewFinder

/**
 * Implements LockStyleListener so each adapter, given `this`, can report taps back through
 * onLockStyleSelected.
 */
class LockStyleFragment : BaseFragment<LockStyleBinding>(), LockStyleListener {
    /**
     * Each setupRecyclerView call assigns only one of these two adapters, chosen by lockType.
     */
    var pinAdapter: PatternWallpaperAdapter? = null
    var patternAdapter: PatternStyleAdapter? = null

    /** The tapped lock style, saved as LOCK_POSITION on next. */
    var selectedPosition = 0

    /** The lock shown in the grid, pattern or PIN, as its title text. */
    private var lockType = ""

    /** Shows which lock, pattern or PIN, the styles are for. */
    fun showTitle(title: String) {
        lockType = title
        binding.tvLockType.text = title
    }

    /**
     * Stores the tapped index in two places: selectedPosition for the Next button, and
     * ClockConfig.savedPosition so that onViewCreated can restore it when the view is rebuilt. It
     * also makes the preview button visible once a style is picked.
     */
    override fun onLockStyleSelected(position: Int) {
        // The event name embeds the index, so tapping item 3 logs "lockStyle_item_3".
        FirebaseLogEvent.logEvent("lockStyle_item_$position", "lockStyle_item_$position-->Click")
        selectedPosition = position
        binding.btnPreview.visibility = View.VISIBLE
        ClockConfig.savedPosition = position
    }

    /**
     * Each lookup that yields null leaves the run block early, and control falls through to the
     * exception at the end.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LockStyleBinding {
        val view = inflater.inflate(R.layout.fragment_lock_style, container, false)
        // Every child view is required; the first one missing is reported by its resource name
        var id = R.id.layoutBanner
        // The id variable is set before each lookup, so after an early exit it still names the
        // view that failed.
        run bind@{
            val layoutBanner: View = ViewFinder.findChildViewById(view, id) ?: return@bind
            val bannerBinding = IncludedLayoutBinding.bind(layoutBanner)
            id = R.id.btnPreview
            val btnPreview = ViewFinder.findChildViewById(view, id) as LinearLayoutCompat? ?: return@bind
            id = R.id.tvTitle
            val tvTitle = ViewFinder.findChildViewById(view, id) as MaterialTextView? ?: return@bind
            id = R.id.btnNext
            val btnNext = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@bind
            id = R.id.bannerAdView
            val bannerAdView = ViewFinder.findChildViewById(view, id) as AperoBannerAdView? ?: return@bind
            id = R.id.rvLockStyle
            val rvLockStyle = ViewFinder.findChildViewById(view, id) as RecyclerView? ?: return@bind
            id = R.id.btnBack
            val btnBack = ViewFinder.findChildViewById(view, id) as ImageView? ?: return@bind
            id = R.id.layoutLockType
            val layoutLockType = ViewFinder.findChildViewById(view, id) as LinearLayoutCompat? ?: return@bind
            id = R.id.spinnerLockType
            val spinnerLockType = ViewFinder.findChildViewById(view, id) as Spinner? ?: return@bind
            id = R.id.layoutToolbar
            val layoutToolbar = ViewFinder.findChildViewById(view, id) as LinearLayoutCompat? ?: return@bind
            id = R.id.tvLockType
            val tvLockType = ViewFinder.findChildViewById(view, id) as MaterialTextView? ?: return@bind
            // This return leaves createViewBinding itself, because run is inline, so the throw
            // below runs only when a lookup failed.
            return LockStyleBinding(
                view as ConstraintLayout,
                bannerBinding,
                btnPreview,
                tvTitle,
                btnNext,
                bannerAdView,
                rvLockStyle,
                btnBack,
                layoutLockType,
                spinnerLockType,
                layoutToolbar,
                tvLockType
            )
        }
        // If, say, the rvLockStyle lookup failed, id still holds R.id.rvLockStyle and its full
        // resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was opened without a bundle, and a missing key
        // reads as false.
        val args = requireArguments()
        isPatternFirst = args.getBoolean("isPatternFirst")
        isLockFirst = args.getBoolean("isLockFirst")
        // This must be restored before initView, because setupRecyclerView passes selectedPosition
        // to the adapter.
        selectedPosition = ClockConfig.savedPosition
        initView()
        initEvent()
        if (isAdded) {
            runIfAttached {
                // A remote flag picks the collapsible banner anchored at "bottom" over the
                // standard banner.
                if (isRemoteFlagOn(AdPlacements.lockStyleCollapsibleBanner)) {
                    binding.bannerAdView.visibility = View.VISIBLE
                    AdsManager.getInstance().loadCollapsibleBanner(
                        requireActivity(),
                        "ca-app-pub-0000000000000000/0000000000",
                        binding.bannerAdView,
                        "bottom",
                        LockStyleAdListener(this)
                    )
                } else {
                    // The banner is hidden when there is no network or the user is premium.
                    // Otherwise it is shown and loads the standard banner.
                    if (!context?.let { isNetworkAvailable(it) }!! || isPremiumUser()) {
                        binding.bannerAdView.visibility = View.GONE
                    } else {
                        binding.bannerAdView.visibility = View.VISIBLE
                        binding.bannerAdView.b(
                            requireActivity(),
                            "ca-app-pub-0000000000000000/0000000000", LockStyleAdCallback(this)
                        )
                    }
                }
            }
        }
    }

    private fun initView() {
        // Both branches hide the lock-type row. The first-run branch also sets the heading and
        // takes PIN or pattern from isPatternFirst.
        if (isLockFirst) {
            binding.layoutLockType.visibility = View.GONE
            binding.tvTitle.text = getString(R.string.choose_your_lock_style)
            if (isPatternFirst) {
                showTitle(getString(R.string.pattern))
                setupRecyclerView()
            } else {
                showTitle(getString(R.string.pin))
                setupRecyclerView()
            }
        } else {
            binding.layoutLockType.visibility = View.GONE
            // A PATTERN_LOCK stored as true selects the pattern title; false or absent gives PIN.
            val defaultTitle = if (prefStore?.getBoolean(PrefEnum.PATTERN_LOCK.key) == true) {
                getString(R.string.pattern)
            } else {
                getString(R.string.pin)
            }
            showTitle(defaultTitle)
            setupRecyclerView()
        }
    }


    /**
     * The two flags are always written as a pair, so exactly one of them ends up true. Any
     * lockType other than the PIN string counts as pattern.
     */
    private fun initEvent() {
        binding.btnNext.setOnClickListener {
            FirebaseLogEvent.logEvent("lockStyleNext", "lockStyleNext-->Click")
            ClockConfig.clickCount = 0
            if (lockType == getString(R.string.pin)) {
                prefStore?.putBoolean(PrefEnum.PIN_LOCK.key, true)
                prefStore?.putBoolean(PrefEnum.PATTERN_LOCK.key, false)
            } else {
                prefStore?.putBoolean(PrefEnum.PIN_LOCK.key, false)
                prefStore?.putBoolean(PrefEnum.PATTERN_LOCK.key, true)
            }
            prefStore?.putInt(PrefEnum.LOCK_POSITION.key, selectedPosition)
            // The first-run flow passes both flags on to the success screen, and the other flow
            // goes through showApplyBtnInter.
            if (isLockFirst) {
                ClockConfig.clickCount = 0
                navigateTo(
                    R.id.action_lockStyleFragment_to_createLockSuccessFragment,
                    bundleOf(
                        "isPatternFirst" to isPatternFirst,
                        "isLockFirst" to isLockFirst
                    )
                )
            } else {
                showApplyBtnInter()
            }
        }
        binding.btnBack.setOnClickListener {
            FirebaseLogEvent.logEvent("lockStyleBack", "lockStyleBack-->Click")
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.btnPreview.setOnClickListener {
            // The preview runs as a fresh MainActivity launch carrying ACTION_LOCK_PREVIEW, not as
            // navigation inside this graph; the tapped style goes with it, not yet saved.
            startActivity(Intent(requireContext(), MainActivity::class.java).apply { action = AppConstants.ACTION_LOCK_PREVIEW }
                .putExtra(PrefEnum.LOCK_POSITION.key, selectedPosition))
            requireActivity().lockPreviewLog()
        }
    }

    private fun showApplyBtnInter() {
        // Navigation to the lock screen is passed in as a callback, so it runs from inside
        // showInterstitialAd, tagged "lock_style".
        showInterstitialAd({ navigateTo(R.id.lockScreenFragment) }, "lock_style")
    }


    /**
     * Both adapters get the same ClockConfig.lockStyles list, listener, flag and starting
     * position. Only the adapter class depends on lockType.
     */
    fun setupRecyclerView() {
        with(binding) {
            val layoutManager = GridLayoutManager(requireContext(), 2)
            if (lockType == getString(R.string.pin)) {
                pinAdapter =
                    PatternWallpaperAdapter(
                        requireContext(),
                        ClockConfig.lockStyles,
                        this@LockStyleFragment,
                        isLockFirst,
                        selectedPosition
                    )
                rvLockStyle.layoutManager = layoutManager
                rvLockStyle.adapter = pinAdapter
            } else {
                patternAdapter =
                    PatternStyleAdapter(
                        requireContext(),
                        ClockConfig.lockStyles,
                        this@LockStyleFragment,
                        isLockFirst,
                        selectedPosition
                    )
                rvLockStyle.layoutManager = layoutManager
                rvLockStyle.adapter = patternAdapter
            }

            // The first-run flow passes the in-memory selectedPosition to e0, and the other flow
            // passes the stored LOCK_POSITION. If prefStore is null, the e0 call is skipped
            // entirely.
            if (isLockFirst) {
                rvLockStyle.scrollToPosition(selectedPosition)
            } else {
                prefStore?.let {
                    val mSelectedPosition = it.getInt(PrefEnum.LOCK_POSITION.key)
                    rvLockStyle.scrollToPosition(mSelectedPosition)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Any progress indicator is dismissed on every pause, including when the preview activity
     * starts.
     */
    override fun onPause() {
        super.onPause()
        dismissProgress()
    }

    /**
     * The first-run flow goes on to symbolPatternResetListFragment, and the other flow returns to
     * lockScreenFragment.
     */
    fun navigateAfterSave() {
        if (isLockFirst) {
            navigateTo(R.id.symbolPatternResetListFragment)
        } else {
            navigateTo(R.id.lockScreenFragment)
        }
    }

    /** Back: to the first lock setup's first step, or home (ViewClickDispatcher 8). */
    override fun handleBack() {
        ViewClickDispatcher(this, 8).onClick(requireView())
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
