package com.sylalin.gesturelockscreen.intruder_images

import android.app.Activity
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Bundle
import com.sylalin.gesturelockscreen.utils.getCacheFolder
import java.io.File

/**
 * Started by LockService after wrong unlock attempts: takes one photo with the front camera,
 * without a preview on screen, saves it as a JPEG in the folder that IntruderImagesFragment
 * lists (getCacheFolder), and finishes.
 */
@Suppress("DEPRECATION")
class CameraHiddenActivity : Activity() {
    private var camera: Camera? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val info = Camera.CameraInfo()
            val front = (0 until Camera.getNumberOfCameras()).firstOrNull {
                Camera.getCameraInfo(it, info)
                info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
            } ?: 0
            camera = Camera.open(front).apply {
                setPreviewTexture(SurfaceTexture(0))
                startPreview()
                takePicture(null, null) { data, _ -> savePhoto(data) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    private fun savePhoto(data: ByteArray?) {
        try {
            if (data != null) {
                val folder = getCacheFolder(this)
                folder.mkdirs()
                File(folder, "IMG_${System.currentTimeMillis()}.jpg").writeBytes(data)
            }
        } finally {
            camera?.release()
            camera = null
            finish()
        }
    }

    override fun onDestroy() {
        camera?.release()
        camera = null
        super.onDestroy()
    }
}
