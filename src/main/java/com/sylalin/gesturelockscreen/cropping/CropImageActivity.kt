/*
 * Stand-in for the crop screen of an image cropping library that no registry serves: it returns
 * the picked image (CROP_IMAGE_EXTRA_SOURCE) uncropped as its result.
 */
package com.sylalin.gesturelockscreen.cropping

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class CropImageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")?.getParcelable<Uri>("CROP_IMAGE_EXTRA_SOURCE")
        setResult(RESULT_OK, Intent().setData(source))
        finish()
    }
}
