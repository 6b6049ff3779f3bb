/*
 * Image picking for the wallpaper screen on devices below Android 13: the pick intent and reading
 * its result. No image cropping library is in the build (none is served), so CropImageActivity
 * hands the picked image back unchanged.
 */
package com.sylalin.gesturelockscreen.cropping

import android.content.Context
import android.content.Intent
import android.net.Uri

object CropImage {
    /** Intent that picks one image from the gallery. */
    @JvmStatic
    fun c(context: Context): Intent =
        Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null)

    /** The picked image's uri from the pick result, or null. */
    @JvmStatic
    fun getPickImageResultUri(context: Context, data: Intent?): Uri? = data?.data
}
