/*
 * Lets the user pick a clock face from a two-column grid, store the choice, and then move on to
 * passcode setup or the main screen. inflateBinding builds the view binding by checking each
 * required child view in turn. onViewCreated reads the navigation flags from the arguments, seeds
 * clockType from ClockConfig, wires the adapter and buttons, and decides whether a banner is
 * shown. clockType is shared state: item taps change it, and enableClockAndNavigate writes it to
 * preferences together with CLOCK_ENABLED, then shows an interstitial and navigates. isLockFirst
 * decides which confirm control appears and where back and continue lead.
 */
package com.sylalin.gesturelockscreen.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ads.control.ads.bannerAds.AperoBannerAdView
import com.google.android.material.textview.MaterialTextView
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.PrefEnum
import com.sylalin.gesturelockscreen.utils.requestNotificationPermission
import com.sylalin.gesturelockscreen.utils.dismissProgress
import com.sylalin.gesturelockscreen.utils.isNetworkAvailable
import com.sylalin.gesturelockscreen.utils.isRemoteFlagOn
import com.sylalin.gesturelockscreen.utils.runIfAttached
import com.sylalin.gesturelockscreen.utils.showInterstitialAd
import unnamed.AdPlacements
import unnamed.AdsManager
import unnamed.AnalyticsUtils
import unnamed.BillingManager
import unnamed.ClockConfig
import unnamed.ClockFaceItem
import unnamed.ClockFacesAdapter
import unnamed.ClockFacesBinding
import unnamed.ClockFacesViewModel
import unnamed.IncludedLayoutBinding
import unnamed.ViewUtils

class ClockFacesFragment : BaseFragment<ViewBinding>() {
    /**
     * Created in onViewCreated from the current clockType and isLockFirst, so it stays null until
     * the view exists.
     */
    var clockFacesAdapter: ClockFacesAdapter? = null
    /**
     * Obtained in onViewCreated through ViewModelProvider(this), which scopes it to this fragment.
     */
    var clockFacesViewModel: ClockFacesViewModel? = null

    /** The clock type chosen in the grid, saved as CLOCK_TYPE on done. */
    var clockType = 0

    // Reads the current binding on every access, as the base binding is replaced with each view.
    private val clockFacesBinding: ClockFacesBinding
        get() = binding as ClockFacesBinding

    companion object {
        const val INITIAL_VALUE = 0

    }

    /**
     * Inflates the layout and looks up each required child in a fixed order, stopping at the first
     * one that is absent. For example, if the included view and the first LinearLayoutCompat are
     * found but the MaterialTextView is not, missingId still holds the third ID, and the exception
     * reports that view's resource name.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_clock_faces, container, false)
        // Each lookup first reassigns missingId, so at any failure it names exactly the view that
        // was just looked up.
        var missingId = R.id.includedLayout
        val includedView = ViewUtils.findChildViewById<View>(view, R.id.includedLayout)
        if (includedView != null) {
            val includedBinding = IncludedLayoutBinding.bind(includedView)
            missingId = R.id.allowNotificationButton
            val linearLayout = ViewUtils.findChildViewById(view, R.id.allowNotificationButton) as LinearLayoutCompat?
            if (linearLayout != null) {
                missingId = R.id.allowNotificationText
                val textView = ViewUtils.findChildViewById(view, R.id.allowNotificationText) as MaterialTextView?
                if (textView != null) {
                    missingId = R.id.gestureIcon
                    val imageView = ViewUtils.findChildViewById(view, R.id.gestureIcon) as ImageView?
                    if (imageView != null) {
                        missingId = R.id.adBanner
                        val bannerAdView = ViewUtils.findChildViewById(view, R.id.adBanner) as AperoBannerAdView?
                        if (bannerAdView != null) {
                            missingId = R.id.continueLayout
                            val secondLayout = ViewUtils.findChildViewById(view, R.id.continueLayout) as LinearLayoutCompat?
                            if (secondLayout != null) {
                                missingId = R.id.nextButton
                                val thirdLayout = ViewUtils.findChildViewById(view, R.id.nextButton) as LinearLayoutCompat?
                                if (thirdLayout != null) {
                                    missingId = R.id.intruderRecyclerView
                                    val recyclerView = ViewUtils.findChildViewById(view, R.id.intruderRecyclerView) as RecyclerView?
                                    if (recyclerView != null) {
                                        missingId = R.id.skipButton
                                        val fourthLayout = ViewUtils.findChildViewById(view, R.id.skipButton) as LinearLayoutCompat?
                                        if (fourthLayout != null) {
                                            missingId = R.id.footerLayout
                                            val fifthLayout = ViewUtils.findChildViewById(view, R.id.footerLayout) as LinearLayoutCompat?
                                            if (fifthLayout != null) {
                                                missingId = R.id.footerText
                                                val secondTextView = ViewUtils.findChildViewById(view, R.id.footerText) as MaterialTextView?
                                                if (secondTextView != null) {
                                                    // Arguments are passed positionally, so their order
                                                    // must match the ClockFacesBinding constructor; the
                                                    // root view must be a ConstraintLayout or the cast
                                                    // throws.
                                                    return ClockFacesBinding(
                                                        view as ConstraintLayout, includedBinding, linearLayout,
                                                        textView, imageView, bannerAdView, secondLayout, thirdLayout,
                                                        recyclerView, fourthLayout, fifthLayout, secondTextView
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * When isLockFirst is true, goes to passcode setup and passes both flags along unchanged;
     * otherwise goes to the main screen. The continue button uses this same routing.
     */
    override fun handleBack() {
        when (isLockFirst) {
            true -> {
                navigateTo(
                    R.id.passcodeSetupFragment, AnalyticsUtils.bundleOf(
                        "isPatternFirst" to isPatternFirst,
                        "isLockFirst" to isLockFirst
                    )
                )
            }

            false -> {
                navigateTo(R.id.mainFragment)
            }
        }
    }

    var clockFacesObserver:
            androidx.lifecycle.Observer<ArrayList<ClockFaceItem>> = androidx.lifecycle.Observer {}


    /**
     * Calls dismissProgress every time the fragment pauses, including when navigation away begins.
     */
    override fun onPause() {
        super.onPause()
        dismissProgress()

    }

    /**
     * Writes both preference keys before the interstitial is requested, so the stored values do
     * not depend on the ad callback running; navigation to the main screen happens only inside
     * that callback.
     */
    private fun enableClockAndNavigate(view: View) {
        prefStore?.putBoolean(PrefEnum.CLOCK_ENABLED.key, true)
        prefStore?.putInt(PrefEnum.CLOCK_TYPE.key, clockType)

        showInterstitialAd({
            navigateTo(R.id.mainFragment)
        }, "clock_face")
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was started without a bundle; a missing key
        // reads as false.
        requireArguments().apply {
            isPatternFirst = getBoolean("isPatternFirst")
            isLockFirst = getBoolean("isLockFirst")
        }

        // Seeded from the same value that item taps write, so the adapter starts with the last
        // tapped position.
        clockType = ClockConfig.selectedClockType
        // Only one confirm control is made visible: nextLayout in the lock-first flow, ivDone
        // otherwise.
        when (isLockFirst) {
            true -> {
                clockFacesBinding.nextLayout.visibility = View.VISIBLE
            }

            false -> {
                clockFacesBinding.ivDone.visibility = View.VISIBLE
            }
        }

        // The back arrow also stores the current clockType and enables the clock before leaving.
        clockFacesBinding.ivBack.setOnClickListener {
            enableClockAndNavigate(it)
        }
        clockFacesAdapter = ClockFacesAdapter(requireContext(), clockType, isLockFirst)

        clockFacesBinding.rvClockType.apply {
            // Two columns, so positions 0 and 1 form the first row, 2 and 3 the second, and so on.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = clockFacesAdapter
        }

        clockFacesViewModel =
            ViewModelProvider(this)[ClockFacesViewModel::class.java]

        if (isAdded) {
            clockFacesViewModel?.clockFaces?.observe(requireActivity(), clockFacesObserver)
        }

        // A tap records the grid position as the clock type. For example, tapping the third cell
        // sets clockType and ClockConfig.selectedClockType to 2 and logs "clockFaces_item_2".
        // Nothing reaches preferences until ivDone or the back arrow is pressed.
        clockFacesAdapter?.onItemClick = { _, position ->
            AnalyticsUtils.logEvent(
                "clockFaces_item_$position",
                "clockFaces_item_$position-->Click"
            )
            clockType = position
            when (isLockFirst) {
                true -> {
                    clockFacesBinding.nextLayout.visibility = View.VISIBLE
                }

                false -> {
                    clockFacesBinding.ivDone.visibility = View.VISIBLE
                }
            }
            ClockConfig.selectedClockType = position
        }

        clockFacesBinding.ivDone.setOnClickListener {
            enableClockAndNavigate(it)
        }
        // Logs the currently chosen type before asking for notification permission.
        clockFacesBinding.allowNotificationButton.setOnClickListener {
            AnalyticsUtils.logEvent(
                "clockFaces_item_$clockType",
                "clockFaces_item_$clockType-->NotificationClick"
            )
            requireActivity().requestNotificationPermission({}, {})
        }
        clockFacesBinding.continueButton.setOnClickListener {
            handleBack()
        }

        // The banner decision runs through runIfAttached.
        runIfAttached {

            // When the remote flag is on, the banner is loaded through AdsManager with the
            // "bottom" position and a listener. In that case network and purchase state are not
            // checked here.
            if (isRemoteFlagOn(AdPlacements.clockFacesBanner)) {
                clockFacesBinding.bannerAds.visibility = View.VISIBLE
                AdsManager.getInstance().loadCollapsibleBanner(
                    requireActivity(),
                    "ca-app-pub-0000000000000000/0000000000",
                    clockFacesBinding.bannerAds,
                    "bottom",
                    ClockFacesAdListener(this)
                )
            } else {
                // Without the remote flag, the banner is shown only when a network is available
                // and no purchase is recorded; every other case hides it with GONE, so it takes no
                // space.
                if (isNetworkAvailable(requireContext())) {
                    val billingManager = BillingManager.getInstance()
                    requireContext()
                    when (billingManager.isPurchased) {
                        false -> {
                            clockFacesBinding.bannerAds.visibility = View.VISIBLE
                            clockFacesBinding.bannerAds.b(
                                requireActivity(),
                                "ca-app-pub-0000000000000000/0000000000",
                                ClockFacesAdCallback(this)
                            )

                        }

                        true -> {
                            clockFacesBinding.bannerAds.visibility = View.GONE
                        }
                    }
                } else {
                    clockFacesBinding.bannerAds.visibility = View.GONE
                }
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
