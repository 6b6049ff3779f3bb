/*
 * Picking a wallpaper from the gallery: the request (CropOptions with its source), the contract
 * that opens the system photo picker and returns the chosen image, the copy of that image into
 * the app's files, and the permission result that starts the pick.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import com.sylalin.gesturelockscreen.R
import com.sylalin.gesturelockscreen.fragments.SetWallpaperFragment
import com.sylalin.gesturelockscreen.fragments.SetWallpaperPickCallback
import com.sylalin.gesturelockscreen.utils.showToast
import java.io.File

sealed class CropSource {
    object Gallery : CropSource()
}

class CropOptions {
    @JvmField var source: CropSource = CropSource.Gallery
}

typealias GalleryRequest = CropOptions
typealias PermissionRequester = PermissionHelper
typealias PermissionsListener = PermissionsResultListener

/** Opens the photo picker and returns the chosen image, or null when nothing was chosen. */
class GalleryContract : ActivityResultContract<CropOptions, Uri?>() {
    override fun createIntent(context: Context, input: CropOptions): Intent =
        Intent(MediaStore.ACTION_PICK_IMAGES).setType("image/*")

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}

/** Copies the image at uri into the app's files and returns the copy's path ("" when it cannot be read). */
class UriPathResolver(private val context: Context) {
    fun resolve(uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == "file") return uri.path ?: ""
        val input = context.contentResolver.openInputStream(uri) ?: return ""
        val file = File(context.filesDir, "wallpaper_" + System.currentTimeMillis() + ".jpg")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }
}

/** Told when a pick can start. */
interface ImagePicker {
    interface Callback {
        fun onReady()
        fun onCancel()
    }
}

/** Storage permission result of the wallpaper screen: granted starts the pick, denied says why. */
class GalleryPermissionCallback(private val fragment: SetWallpaperFragment) : PermissionHelper.PermissionCallback {
    override fun onPermissionGranted() {
        SetWallpaperPickCallback(fragment).onReady()
    }

    override fun onPermissionDenied() {
        if (fragment.isAdded) showToast(fragment.requireActivity(), fragment.getString(R.string.storage_permission_needed))
    }
}
