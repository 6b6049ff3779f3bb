/*
 * Previews a chosen wallpaper, either a gallery file path or a drawable thumbnail ID taken from
 * the arguments. On confirmation it saves that choice to prefStore, shows an interstitial and then
 * navigates to settings. onViewCreated reads the arguments into galleryMode, wallpaperPath and
 * thumbnailId, and onChangeBackgroundClick reads those fields later, so it relies on onViewCreated
 * having run first. inflateBinding builds the binding by hand and throws with the name of the
 * first missing view.
 */
package com.sylalin.gesturelockscreen.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.utils.dismissProgress
import com.sylalin.gesturelockscreen.utils.showInterstitialAd
import com.sylalin.gesturelockscreen.utils.PrefEnum
import unnamed.AnalyticsUtils
import unnamed.BackClickListener
import unnamed.NavigateClickListener
import unnamed.SetWallpaperConfirmBinding
import unnamed.ViewFinder

class SetWallpaperConfirmFragment : BaseFragment<SetWallpaperConfirmBinding>() {
    /**
     * Set from the isGallery argument; it selects which of the next two fields is saved and which
     * Glide source is loaded.
     */
    private var galleryMode: Boolean = false
    /**
     * Filled only in gallery mode.
     */
    private var wallpaperPath: String = ""
    /**
     * Filled only outside gallery mode; it stays 0 otherwise.
     */
    private var thumbnailId: Int = 0

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun onChangeBackgroundClick(fragment: SetWallpaperConfirmFragment, view: View) {
            AnalyticsUtils.logEvent("setWallpaperChangeBackground", "setWallpaperChangeBackground-->Click")
            if (fragment.galleryMode) {
                try {
                    fragment.prefStore?.putBoolean(PrefEnum.IS_GALLERY.key, true)
                    fragment.prefStore?.putString(PrefEnum.WALLPAPER_PATH.key, fragment.wallpaperPath)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                fragment.prefStore?.putBoolean(PrefEnum.IS_GALLERY.key, false)
                fragment.prefStore?.putInt(PrefEnum.WALLPAPER_THUMBNAIL.key, fragment.thumbnailId)
            }

            if (fragment.isAdded && !fragment.isDetached) {
                fragment.prefStore?.putBoolean(PrefEnum.WALLPAPER_ENABLED.key, true)
                // Navigation happens in the callback passed to showInterstitialAd, tagged
                // wallpaper_done.
                fragment.showInterstitialAd({
                    fragment.navigateTo(R.id.action_set_unlock_to_settings)
                }, "wallpaper_done")
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SetWallpaperConfirmBinding {
        val view = inflater.inflate(R.layout.fragment_set_wallpaper_confirm, container, false)
        // Same fall-through pattern as the other screens: id holds the last looked-up ID, so the
        // throw below names the first missing view.
        var id = R.id.backBtn
        val backBtn: ImageView? = ViewFinder.findChildViewById(view, id)
        if (backBtn != null) {
            id = R.id.confirmBtn
            val confirmBtn: LinearLayoutCompat? = ViewFinder.findChildViewById(view, id)
            if (confirmBtn != null) {
                id = R.id.previewImage
                val previewImage: ImageView? = ViewFinder.findChildViewById(view, id)
                if (previewImage != null) {
                    id = R.id.titleLayout
                    val titleLayout: LinearLayoutCompat? = ViewFinder.findChildViewById(view, id)
                    if (titleLayout != null) {
                        id = R.id.titleText
                        val titleText: MaterialTextView? = ViewFinder.findChildViewById(view, id)
                        if (titleText != null) {
                            return SetWallpaperConfirmBinding(
                                view as ConstraintLayout, backBtn, confirmBtn, previewImage, titleLayout, titleText
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun handleBack() {
        navigateTo(R.id.action_set_wallpaper_confirm_to_wallpaper_select)
    }

    override fun onPause() {
        super.onPause()
        dismissProgress()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val args = requireArguments()
        // Defaults to false when the argument is missing, which selects the thumbnail branch.
        galleryMode = args.getBoolean("isGallery")
        if (galleryMode) {
            try {
                // The string template turns a missing filePath into the text null rather than a
                // Kotlin null, so wallpaperPath stays non-null.
                wallpaperPath = "${args.getString("filePath")}"
                Glide.with(requireContext())
                    .load(wallpaperPath)
                    .into(binding.previewImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // getInt returns 0 when thumbnail is absent, and that 0 is what gets saved on
            // confirmation.
            thumbnailId = args.getInt("thumbnail")
            Glide.with(requireContext())
                .load(thumbnailId)
                .into(binding.previewImage)
        }

        binding.backBtn.setOnClickListener(BackClickListener(this, 6))
        binding.confirmBtn.setOnClickListener(NavigateClickListener(this, 11))
    }

}
