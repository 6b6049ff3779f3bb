/*
 * Lets the user pick a lock-screen wallpaper either from a bundled grid or from the device
 * gallery. Grid taps go to setLockFragment with the item's thumbnail, and a shared tap counter
 * decides whether an interstitial comes first. The gallery path asks for permissions through
 * Dexter. The picked image comes back through onActivityResult, where it is checked and handed to
 * CropImageActivity. The banner slot is configured once in onViewCreated from a remote flag,
 * network state and purchase state.
 */
package com.sylalin.gesturelockscreen.fragments

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.ads.control.admob.AppOpenManager
import com.karumi.dexter.Dexter
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.cropping.CropImage
import com.sylalin.gesturelockscreen.cropping.CropImageActivity
import com.sylalin.gesturelockscreen.cropping.CropImageOptions
import com.sylalin.gesturelockscreen.utils.isImageFile
import com.sylalin.gesturelockscreen.utils.isNetworkAvailable
import com.sylalin.gesturelockscreen.utils.isRemoteFlagOn
import com.sylalin.gesturelockscreen.utils.dismissProgress
import com.sylalin.gesturelockscreen.utils.runIfAttached
import com.sylalin.gesturelockscreen.utils.setOnClick
import com.sylalin.gesturelockscreen.utils.showInterstitialAd
import com.sylalin.gesturelockscreen.utils.showToast
import java.io.File
import unnamed.AdPlacements
import unnamed.AdsManager
import unnamed.AnalyticsUtils
import unnamed.BillingManager
import unnamed.ClockFaceItem
import unnamed.SetWallpaperBinding
import unnamed.WallpaperAdapter
import unnamed.WallpaperViewModel
import unnamed.GalleryContract
import unnamed.GalleryPermissionCallback
import unnamed.GalleryRequest
import unnamed.PermissionRequester
import unnamed.PermissionsListener
import unnamed.UriPathResolver

class SetWallpaperFragment : BaseFragment<SetWallpaperBinding>() {

    private var viewModel: WallpaperViewModel? = null
    private lateinit var adapter: WallpaperAdapter

    @JvmField var galleryLauncher: ActivityResultLauncher<GalleryRequest>? = null

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Listens for crop_event local broadcasts while the view exists; any exception raised inside
     * onReceive is caught and swallowed there.
     */
    private val cropEventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                val message = intent.getStringExtra("message")
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                    },
                    50
                )
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }


    private val imagesObserver = Observer<ArrayList<ClockFaceItem>> { _ ->
            if (!isAdded) {
                return@Observer
            }
        }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SetWallpaperBinding {
         return SetWallpaperBinding.inflate(inflater, container, false)
    }

    /**
     * Leaves for the home screen through its navigation action, with no arguments.
     */
    override fun handleBack() {
        navigateTo(R.id.action_setWallpaperFragment_to_homeFragment)
    }


    
    /**
     * Handles only request code 200 with RESULT_OK; any other result goes to super and is
     * otherwise ignored. The Uri is resolved to a file path so the file can be checked before
     * cropping.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            val uri = CropImage.getPickImageResultUri(requireContext(), data)
            if (resultCode == Activity.RESULT_OK) {
                val filePath = UriPathResolver(requireContext()).resolve(uri)
                val file = File(filePath)
                // A file that exists but is empty, or that exists and fails isImageFile, stops
                // here with a toast. If the file does not exist, the check below still runs on the
                // resolved path alone.
                if (file.exists()) {
                    if (file.length() == 0L) {
                        showToast(requireActivity(), "Please choose the right image")
                        return
                    }
                    if (!isImageFile(file.absolutePath)) {
                        showToast(requireActivity(), "Please choose the right image")
                        return
                    }
                }
                if (isImageFile(file.absolutePath)) {
                    if (isAdded) {
                        // The options are validated before being parceled into the bundle that
                        // CropImageActivity reads, along with the source Uri and the resolved
                        // path.
                        val options = CropImageOptions()
                        val activity: ComponentActivity = requireActivity()
                        options.validate()
                        options.validate()
                        val cropIntent = Intent()
                        cropIntent.setClass(activity, CropImageActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
                        bundle.putString("CROP_IMAGE_EXTRA_PATH", filePath)
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                        cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                        // Started from the activity, not the fragment, so the 203 result is
                        // delivered to the activity's onActivityResult rather than to this method.
                        activity.startActivityForResult(cropIntent, 203)
                    }
                } else {
                    showToast(requireActivity(), "Please choose the right image")
                }
            }
        }
    }

    
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registerReceiver in onViewCreated so the receiver does not outlive the view.
        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(cropEventReceiver)
        AppOpenManager.getInstance().q = true
    }

    
    override fun onPause() {
        super.onPause()
        dismissProgress()
    }

    
    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().q = true
    }

    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        runIfAttached {
            // With the remote flag on, a collapsible banner is loaded at the bottom. Otherwise,
            // when the device is online and nothing is purchased, the slot is shown and loaded
            // through adView.b with SetWallpaperBannerAdListener. When offline or purchased, the
            // slot is hidden.
            if (isRemoteFlagOn(AdPlacements.wallpaperBannerFlag)) {
                binding.adView.visibility = View.VISIBLE
                AdsManager.getInstance().loadCollapsibleBanner(
                    requireActivity(),
                    "ca-app-pub-0000000000000000/0000000000",
                    binding.adView,
                    "bottom",
                    SetWallpaperAdListener(this)
                )
            } else {
                if (isNetworkAvailable(requireContext())) {
                    val billingManager = BillingManager.getInstance()
                    requireContext()
                    if (!billingManager.isPurchased) {
                        binding.adView.visibility = View.VISIBLE
                        binding.adView.b(
                            requireActivity(),
                            "ca-app-pub-0000000000000000/0000000000",
                            SetWallpaperAdCallback(this)
                        )
                    } else {
                        binding.adView.visibility = View.GONE
                    }
                } else {
                    binding.adView.visibility = View.GONE
                }
            }
        }

        // Registered here and unregistered in onDestroyView, so each view lifetime has one
        // registration.
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(
                        cropEventReceiver,
                        IntentFilter("crop_event")
                )
        // Back is delegated to the activity's onBackPressed, so it follows the activity's own back
        // handling.
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }


        adapter = WallpaperAdapter(requireContext())

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@SetWallpaperFragment.adapter
        }

        viewModel = ViewModelProvider(this)[WallpaperViewModel::class.java]
        // Images are observed only while the fragment is added, with the view as the lifecycle
        // owner.
        if (isAdded) {
            viewModel?.wallpapersLiveData?.observe(viewLifecycleOwner, imagesObserver)
        }
        // PermissionRequester.activity is set before Dexter runs the check. The outcome goes
        // through PermissionsListener to a GalleryPermissionCallback built with this fragment, and
        // Dexter errors are ignored.
        binding.chooseGallery.setOnClick {
            if (isAdded) {
                val activity = requireActivity()
                val permissionArray = storagePermissions
                val callback = GalleryPermissionCallback(this)
                PermissionRequester.activity = activity
                Dexter.withContext(activity).withPermissions(*permissionArray)
                    .withListener(PermissionsListener(callback))
                    .withErrorListener { }
                    .check()
            }
        }

        // The picked image is copied into the app's files and shown on the confirm screen.
        galleryLauncher = registerForActivityResult(GalleryContract()) { uri ->
            if (uri != null) {
                navigateTo(R.id.setLockFragment, AnalyticsUtils.toBundle(
                    "isGallery" to true,
                    "filePath" to UriPathResolver(requireContext()).resolve(uri)
                ))
            }
        }

        // The counter lives on AdPlacements, not on the fragment, so it keeps counting across
        // visits to this screen. Both branches send isGallery as false plus the tapped item's
        // thumbnail.
        adapter.onItemClick = { item, _ ->
            AdPlacements.wallpaperClickCount++

            // Every other pick shows an interstitial before opening the next screen
            if (AdPlacements.wallpaperClickCount % 2 == 1) {
                // Odd counts such as 1, 3 and 5 reach here; navigation is passed to
                // showInterstitialAd as its callback under the wallpaper placement.
                showInterstitialAd({
                    navigateTo(R.id.setLockFragment,
                        AnalyticsUtils.toBundle(
                        "isGallery" to false,
                        "thumbnail" to item.thumbnailRes
                    ))
                },  "wallpaper")
            } else {
                AdPlacements.wallpaperClickCount.toString()

                // Even counts such as 2 navigate at once with the same arguments.
                navigateTo(
                    R.id.setLockFragment,
                    AnalyticsUtils.toBundle(
                    "isGallery" to false,
                    "thumbnail" to item.thumbnailRes
                ))
            }
        }
    }
}
