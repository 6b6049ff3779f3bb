/*
 * Shows a two-column grid of clock face styles and saves the tapped style to ClockConfig. It also
 * picks one of two settings destinations for back navigation, based on the isExitScreen argument.
 * inflateBinding builds the view binding by hand, looks up each required child and fails fast with
 * the name of the missing resource. onViewCreated then refills the style list, wires the adapter
 * and buttons, and loads a native ad into the ad frame when its remote flag is on. The chosen
 * style is written to both selectedIndex and ClockConfig.selectedStyle, and the stored value also
 * sets the adapter's starting selection.
 */
package com.sylalin.gesturelockscreen.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textview.MaterialTextView
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.isRemoteFlagOn
import com.sylalin.gesturelockscreen.utils.runIfAttached
import com.sylalin.gesturelockscreen.utils.setOnClick
import unnamed.AdFailure
import unnamed.AdManager
import unnamed.AdPlacements
import unnamed.AnalyticsUtils
import unnamed.ClockConfig
import unnamed.ClockFaceAdapter
import unnamed.ClockFaceItem
import unnamed.PathUtils
import unnamed.LoadedNativeAd
import unnamed.NativeAdLayoutBinding
import unnamed.SetViewFirstLockBinding
import unnamed.ViewClickDispatcher
import unnamed.ViewFinder

class SetViewFirstLockFragment : BaseFragment<SetViewFirstLockBinding>() {

    /**
     * Backing list handed to the adapter; it is cleared and refilled in onViewCreated, so
     * recreating the view does not add duplicate entries.
     */
    private var styleItems = ArrayList<ClockFaceItem>()
    /**
     * Stays null until onViewCreated creates it; the item click handler is attached through it.
     */
    private var adapter: ClockFaceAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each lookup stores its ID in id, or in shimmerId for views inside the shimmer placeholder,
     * before searching. When a lookup returns null, the nested ifs fall through to a throw that
     * names the resource being searched. For example, if titleText is absent, id still holds
     * R.id.titleText when the exception after the shimmer block is built. The root is cast to
     * ConstraintLayout, so a different root type fails with a ClassCastException instead.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SetViewFirstLockBinding {
        val view = inflater.inflate(R.layout.fragment_set_view_first_lock, container, false)
        var id = R.id.applyBtn
        val applyBtn: LinearLayoutCompat? = ViewFinder.findChildViewById(view, id)
        if (applyBtn != null) {
            id = R.id.backBtn
            val backBtn: ImageView? = ViewFinder.findChildViewById(view, id)
            if (backBtn != null) {
                id = R.id.headerLayout
                val headerLayout: RelativeLayout? = ViewFinder.findChildViewById(view, id)
                if (headerLayout != null) {
                    id = R.id.nativeAdFrame
                    val nativeAdFrame: FrameLayout? = ViewFinder.findChildViewById(view, id)
                    if (nativeAdFrame != null) {
                        id = R.id.nativeShimmer
                        val shimmerView: View? = ViewFinder.findChildViewById(view, id)
                        if (shimmerView != null) {
                            // Views of the included shimmer placeholder are looked up inside it
                            var shimmerId = R.id.adContentLayout
                            val adContentLayout: LinearLayout? = ViewFinder.findChildViewById(shimmerView, shimmerId)
                            if (adContentLayout != null) {
                                shimmerId = R.id.adIcon
                                val adIcon: ImageView? = ViewFinder.findChildViewById(shimmerView, shimmerId)
                                if (adIcon != null) {
                                    shimmerId = R.id.adTitle
                                    val adTitle: TextView? = ViewFinder.findChildViewById(shimmerView, shimmerId)
                                    if (adTitle != null) {
                                        shimmerId = R.id.adBody
                                        val adBody: TextView? = ViewFinder.findChildViewById(shimmerView, shimmerId)
                                        if (adBody != null) {
                                            // The shimmer root is cast to ShimmerFrameLayout and
                                            // passed as both the first and last arguments of
                                            // NativeAdLayoutBinding.
                                            val shimmerLayout = shimmerView as ShimmerFrameLayout
                                            val nativeShimmer = NativeAdLayoutBinding(
                                                shimmerLayout, adContentLayout, adIcon, adTitle, adBody, shimmerLayout
                                            )
                                            id = R.id.recyclerView
                                            val recyclerView: RecyclerView? = ViewFinder.findChildViewById(view, id)
                                            if (recyclerView != null) {
                                                id = R.id.titleLayout
                                                val titleLayout: LinearLayoutCompat? = ViewFinder.findChildViewById(view, id)
                                                if (titleLayout != null) {
                                                    id = R.id.titleText
                                                    val titleText: MaterialTextView? = ViewFinder.findChildViewById(view, id)
                                                    if (titleText != null) {
                                                        return SetViewFirstLockBinding(
                                                            view as ConstraintLayout, applyBtn, backBtn, headerLayout,
                                                            nativeAdFrame, nativeShimmer, recyclerView, titleLayout, titleText
                                                        )
                                                    }
                                                }
                                            }
                                            // Reached when recyclerView, titleLayout or titleText
                                            // is missing; id holds the ID of the first one not
                                            // found.
                                            val resourceName = view.resources.getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        }
                                    }
                                }
                            }
                            // Reached when one of the four views inside the shimmer placeholder is
                            // missing; shimmerId names it and is resolved through the shimmer
                            // view's resources.
                            val resourceName = shimmerView.resources.getResourceName(shimmerId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
            }
        }
        // Reached when a top-level lookup before the shimmer contents fails, with id naming that
        // view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Uses the same two navigation actions as the back button's click handler, chosen by
     * isExitScreen as read from the arguments in onViewCreated.
     */
    override fun handleBack() {
        if (isExitScreen) {
            navigateTo(R.id.action_set_unlock_wallpaper_to_settings)
        } else {
            navigateTo(R.id.action_set_unlock_to_settings)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The argument defaults to false when absent, which selects the plain settings action both
        // here and in goBack.
        isExitScreen = requireArguments().getBoolean("isExitScreen", false)
        // Starts from the stored style, so it matches the adapter's starting selection even if no
        // item is tapped.
        selectedIndex = ClockConfig.selectedStyle

        val context = requireContext()
        // Clearing first keeps the list at exactly two entries when the view is recreated on the
        // same fragment instance.
        styleItems.clear()
        PathUtils.addItem(R.drawable.ic_style_prev_1, false, styleItems)
        PathUtils.addItem(R.drawable.ic_style_prev_2, false, styleItems)

        adapter = ClockFaceAdapter(context, styleItems, ClockConfig.selectedStyle)
        binding.recyclerView.let {
            // Two columns, so the two style previews sit side by side in one row.
            it.layoutManager = GridLayoutManager(requireContext(), 2)
            it.adapter = adapter
        }

        // The index from the adapter is stored in both selectedIndex and
        // ClockConfig.selectedStyle, and then the apply button is made visible. The event names
        // embed the index, so index 1 logs setLock_style_item_1.
        adapter?.onItemClick = { _, index ->
            AnalyticsUtils.logEvent("setLock_style_item_$index", "setLock_style_item_$index-->Click")
            selectedIndex = index
            ClockConfig.selectedStyle = index

            binding.applyBtn.visibility = View.VISIBLE
        }

        binding.applyBtn.setOnClickListener(ViewClickDispatcher(this, 12))
        binding.backBtn.setOnClick {
            // Logs the tap, then picks the same destination as goBack.
            AnalyticsUtils.logEvent("setLockBack", "setLockBack-->Click")
            if (isExitScreen) {
                navigateTo(R.id.action_set_unlock_wallpaper_to_settings)
            } else {
                navigateTo(R.id.action_set_unlock_to_settings)
            }
        }

        // Load the native ad only when it is enabled, otherwise hide its area
        if (isRemoteFlagOn(AdPlacements.setLockNative)) {
            runIfAttached {
                AdManager.getInstance().loadNativeAd(
                    requireActivity(),
                    "ca-app-pub-0000000000000000/0000000000",
                    R.layout.native_ad_layout,
                    object : ViewFinder() {

                        // On a load failure, the ad frame and the shimmer placeholder become
                        // INVISIBLE, so they keep their layout space rather than collapsing as
                        // GONE would.
                        override fun onAdFailedToLoad(error: AdFailure) {
                            binding.nativeAdFrame.visibility = View.INVISIBLE
                            binding.nativeShimmer.loadingView.visibility = View.INVISIBLE
                        }

                        // A show failure is handled the same way as a load failure.
                        override fun onAdFailedToShow(error: AdFailure) {
                            binding.nativeAdFrame.visibility = View.INVISIBLE
                            binding.nativeShimmer.loadingView.visibility = View.INVISIBLE
                        }

                        override fun onNativeAdLoaded(nativeAd: LoadedNativeAd) {
                            // The populate step runs inside runIfAttached on the fragment again.
                            // It passes both the ad frame and the shimmer container to
                            // populateNativeAd.
                            this@SetViewFirstLockFragment.runIfAttached {
                                AdManager.getInstance().populateNativeAd(
                                    requireActivity(),
                                    nativeAd,
                                    binding.nativeAdFrame,
                                    binding.nativeShimmer.loadingView
                                )
                            }
                        }

                    })
            }
        } else {
            // With the flag off, the ad area is hidden the same way as on failure, so no shimmer
            // is shown.
            binding.nativeAdFrame.visibility = View.INVISIBLE
            binding.nativeShimmer.loadingView.visibility = View.INVISIBLE
        }
    }

}
