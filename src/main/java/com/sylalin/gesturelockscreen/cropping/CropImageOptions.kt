package com.sylalin.gesturelockscreen.cropping

import android.os.Parcel
import android.os.Parcelable

/** Options handed to CropImageActivity; the stand-in crop has none to check. */
class CropImageOptions() : Parcelable {
    fun validate() {}

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CropImageOptions> {
        override fun createFromParcel(source: Parcel): CropImageOptions = CropImageOptions()
        override fun newArray(size: Int): Array<CropImageOptions?> = arrayOfNulls(size)
    }
}
