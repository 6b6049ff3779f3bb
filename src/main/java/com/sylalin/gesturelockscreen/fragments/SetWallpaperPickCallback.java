/*
 * Starts an image pick for a SetWallpaperFragment once the ImagePicker reports it is ready, and
 * does nothing on cancel. On API 33 and above, and on one named device model below it, a
 * Gallery-sourced CropOptions is passed to the fragment's galleryLauncher. On any other device the
 * Intent from CropImage.c is started with request code 200, which the fragment's activity-result
 * handling has to match.
 */
package com.sylalin.gesturelockscreen.fragments;

import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import com.ads.control.admob.AppOpenManager;
import com.sylalin.gesturelockscreen.cropping.CropImage;

import unnamed.CropOptions;
import unnamed.CropSource;
import unnamed.ImagePicker;
import kotlin.jvm.internal.Intrinsics;

public final class SetWallpaperPickCallback implements ImagePicker.Callback {
    public final SetWallpaperFragment fragment;

    @Override
    public void onCancel() {
    }

    @Override
    public void onReady() {
        // Nothing happens when the fragment is not attached, since requireContext below would
        // throw.
        if (this.fragment.isAdded()) {
            AppOpenManager.h().q = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityResultLauncher<CropOptions> activityResultLauncher = this.fragment.galleryLauncher;
                // A null galleryLauncher means no pick is started at all, with no fallback to the
                // Intent path.
                if (activityResultLauncher != null) {
                    CropSource.Gallery gallery = CropSource.Gallery.INSTANCE;
                    CropOptions cropOptions = new CropOptions();
                    cropOptions.source = gallery;
                    activityResultLauncher.launch(cropOptions, null);
                }
            } else if (Intrinsics.areEqual(Build.MODEL, "M2010J19CG")) {
                // This device model also goes through the launcher below API 33
                ActivityResultLauncher<CropOptions> activityResultLauncher = this.fragment.galleryLauncher;
                if (activityResultLauncher != null) {
                    CropSource.Gallery gallery = CropSource.Gallery.INSTANCE;
                    CropOptions cropOptions = new CropOptions();
                    cropOptions.source = gallery;
                    activityResultLauncher.launch(cropOptions, null);
                }
            } else {
                // Request code 200 is how the fragment tells this result apart from any other
                // activity it starts for a result.
                this.fragment.startActivityForResult(CropImage.c(this.fragment.requireContext()), 200);
            }
        }
    }

    public SetWallpaperPickCallback(SetWallpaperFragment setWallpaperFragment) {
        this.fragment = setWallpaperFragment;
    }
}
