/*
 * Presents a two-column grid of clock-face items, remembers which one the user tapped, and routes
 * to one of two follow-up screens. onViewCreated reads the isPatternFirst and isLockFirst flags
 * from the arguments and restores the current selection from ClockConfig.selectedIndex. It builds
 * the adapter with that index and scrolls to it, and the adapter's click callback writes each new
 * choice back to ClockConfig. Both navigation methods forward the same two flags, so the path
 * chosen earlier in the flow survives either exit.
 */
package com.sylalin.gesturelockscreen.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.isNetworkAvailable
import com.sylalin.gesturelockscreen.utils.isRemoteFlagOn
import com.sylalin.gesturelockscreen.utils.runIfAttached
import unnamed.AdPlacements
import unnamed.AdsManager
import unnamed.AnalyticsUtils
import unnamed.BillingManager
import unnamed.ClockConfig
import unnamed.ClockFaceItem
import unnamed.SetWallpaperFirstBinding
import unnamed.WallpaperFirstAdapter
import unnamed.ViewClickDispatcher
import unnamed.WallpaperViewModel

class SetWallpaperFirstFragment : BaseFragment<SetWallpaperFirstBinding>() {

    private var viewModel: WallpaperViewModel? = null
    private lateinit var adapter: WallpaperFirstAdapter
    @JvmField var selectedImage: ClockFaceItem? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val imagesObserver = Observer<ArrayList<ClockFaceItem>> { _ ->
            if (!isAdded) {
                return@Observer
            }
        }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SetWallpaperFirstBinding {
        return SetWallpaperFirstBinding.inflate(inflater, container, false)
    }

    /**
     * Goes to LockScreenFragment with both flags passed through unchanged; the next button's
     * ViewClickDispatcher calls it once a wallpaper is chosen and saved.
     */
    fun navigateNext() {
        navigateTo(
            R.id.LockScreenFragment,
            AnalyticsUtils.toBundle(
            "isPatternFirst" to isPatternFirst,
            "isLockFirst" to isLockFirst
        ))
    }

    /**
     * Builds the same bundle as navigateNext but follows the action to the pattern setup screen;
     * the secondary button calls it.
     */
    fun openSecondaryScreen() {
        navigateTo(
            R.id.action_setWallpaperFirstFragment_to_setPatternFragment,
            AnalyticsUtils.toBundle(
            "isPatternFirst" to isPatternFirst,
            "isLockFirst" to isLockFirst
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was opened without arguments; a missing key
        // reads as false.
        val bundle = requireArguments()
        isPatternFirst = bundle.getBoolean("isPatternFirst")
        isLockFirst = bundle.getBoolean("isLockFirst")
        // Read before the adapter is built so the grid starts with the stored item marked and
        // scrolled into view.
        selectedIndex = ClockConfig.selectedIndex

        runIfAttached {
            // The remote flag wins and loads a collapsible banner anchored at the bottom.
            // Otherwise the slot is shown only when the device is online and nothing is purchased,
            // and it is hidden in every other case.
            if (isRemoteFlagOn(AdPlacements.wallpaperBannerFlag)) {
                binding.adView.visibility = View.VISIBLE
                AdsManager.getInstance().loadCollapsibleBanner(requireActivity(),"ca-app-pub-0000000000000000/0000000000",binding.adView,"bottom",
                    SetWallpaperFirstAdListener(this)
                )
            } else {
                if (isNetworkAvailable(requireContext())) {
                    val billingManager = BillingManager.getInstance()
                    requireContext()
                    if (!billingManager.isPurchased) {
                        binding.adView.visibility = View.VISIBLE
                    } else {
                        binding.adView.visibility = View.GONE
                    }
                } else {
                    binding.adView.visibility = View.GONE
                }
            }
        }

        //Views
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }


        adapter = WallpaperFirstAdapter(
            requireContext(),
            selectedIndex
        )

        binding.recyclerView.apply {
            // With two columns, scrollToPosition on the restored index, e.g. 7, lands on the
            // fourth row.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@SetWallpaperFirstFragment.adapter
            scrollToPosition(selectedIndex)
        }

        // Images are observed only while the fragment is added, with the view as the lifecycle
        // owner.
        viewModel = ViewModelProvider(this)[WallpaperViewModel::class.java]
        if (isAdded) {
            viewModel?.wallpapersLiveData?.observe(viewLifecycleOwner, imagesObserver)
        }


        // A tap on the item at position 3 logs setWallpaper_item_3, keeps the item and index here,
        // shows the preview and saves 3 to ClockConfig so a later visit reopens on it.
        adapter.onItemClick = { item, position ->
            AnalyticsUtils.logEvent("setWallpaper_item_$position", "setWallpaper_item_$position-->Click")
            selectedIndex = position
            selectedImage = item

            binding.selectedPreview.visibility = View.VISIBLE
            ClockConfig.selectedIndex= selectedIndex
        }


        isAdded
        binding.nextButton.setOnClickListener(ViewClickDispatcher(this, 13))
        binding.secondaryButton.setOnClickListener { openSecondaryScreen() }
    }

    
    override fun handleBack() {
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
