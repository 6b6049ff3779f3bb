/*
 * Click listener of a home drawer checkbox, chosen by type. 5: the intruder selfie box saves its
 * state and, when turned on without the camera permission, asks for it.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.sylalin.gesturelockscreen.fragments.HomeFragment
import com.sylalin.gesturelockscreen.utils.PrefEnum

class FragmentClickListener(private val fragment: HomeFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (type == 5) {
            val checked = (view as CompoundButton).isChecked
            fragment.prefStore?.putBoolean(PrefEnum.INTRUDER_SELFIE.key, checked)
            if (checked && ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
            ) {
                @Suppress("DEPRECATION")
                fragment.requestPermissions(fragment.cameraPermissions, type)
            }
        }
    }
}
