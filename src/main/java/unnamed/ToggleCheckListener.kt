/*
 * Handles check changes for three kinds of toggles, chosen by key: 0 is the home lock-screen
 * switch, 1 the home vibration switch, and any other key the select-all box on the intruder images
 * screen. Each branch casts the fragment to the type it expects, so a mismatched key and fragment
 * throws ClassCastException. Preference writes, service changes and selection changes happen only
 * while the button is pressed, which filters out the programmatic isChecked updates this class
 * itself makes.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import com.sylalin.gesturelockscreen.fragments.BaseFragment
import com.sylalin.gesturelockscreen.fragments.HomeFragment
import com.sylalin.gesturelockscreen.fragments.IntruderImagesFragment
import com.sylalin.gesturelockscreen.utils.PrefEnum

class ToggleCheckListener(val fragment: BaseFragment, val key: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(btn: CompoundButton, isChecked: Boolean) {
        when (key) {
            // Lock screen toggle
            0 -> {
                val fragmentHome = fragment as HomeFragment
                // When this flag is false the toggle is forced back off and the fragment's
                // lock-not-set dialog is shown instead, whether or not the user pressed it.
                if (fragmentHome.isDialogShown) {
                    // isPressed is true only during a touch, so the isChecked assignments below
                    // re-enter this listener without restarting or stopping anything.
                    if (btn.isPressed) {
                        // Without overlay permission the user is sent to the settings screen and
                        // nothing is saved or started.
                        if (!AppUtils.canDrawOverlays(fragmentHome.requireContext())) {
                            AppUtils.openOverlaySettings(fragmentHome.requireContext())
                        } else {
                            if (isChecked) {
                                // The preference is saved before the service starts.
                                fragmentHome.prefs?.putBoolean(PrefEnum.LOCK_SCREEN.getKey(), true)
                                AppUtils.startLockService(fragmentHome.requireContext())
                            } else {
                                // requireActivity throws once the fragment is detached, so the
                                // confirmation dialog is built only while it is added.
                                if (fragmentHome.isAdded) {
                                    val dialog = Dialog(fragmentHome.requireActivity())
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                    dialog.setCancelable(true)
                                    val binding = DisableServiceDialogLayoutBinding.inflate(
                                        fragmentHome.requireActivity().layoutInflater
                                    )
                                    dialog.setContentView(binding.root)
                                    // Back or an outside tap keeps the lock on, as "No" does.
                                    dialog.setOnCancelListener {
                                        fragmentHome.binding!!.homeScreenLayout.homeScreenToggleBtn.isChecked = true
                                    }
                                    // A transparent window lets the inflated layout's own shape
                                    // show instead of the default dialog frame.
                                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    binding.noBtn.setOnClickListener {
                                        dialog.dismiss()
                                        // dismiss does not fire the cancel listener, so the toggle
                                        // is restored here as well.
                                        fragmentHome.binding!!.homeScreenLayout.homeScreenToggleBtn.isChecked =
                                            true
                                    }

                                    binding.yesBtn.setOnClickListener {
                                        dialog.dismiss()
                                        // The service stops first and the preference is cleared
                                        // after; only this path turns the lock off.
                                        AppUtils.stopLockService(fragmentHome.requireContext())
                                        fragmentHome.prefs?.putBoolean(
                                            PrefEnum.LOCK_SCREEN.getKey(),
                                            false
                                        )
                                    }
                                    dialog.show()
                                }
                            }
                        }
                    }
                } else {
                    fragmentHome.binding!!.homeScreenLayout.homeScreenToggleBtn.isChecked = false
                    fragmentHome.showLockNotSetDialog()
                }
            }

            // Vibration toggle
            1 -> {
                fragment as HomeFragment
                if (btn.isPressed) {
                    if (isChecked) {
                        // Stores the new checked state as the vibration preference.
                        fragment.prefs?.putBoolean(PrefEnum.VIBRATION_SOUND.getKey(), true)
                    } else {
                        fragment.prefs?.putBoolean(PrefEnum.VIBRATION_SOUND.getKey(), false)
                    }
                }
            }

            else -> {
                fragment as IntruderImagesFragment
                if (btn.isPressed) {
                    // The count is reset before the loop, so checking leaves selectedItems equal
                    // to the image count and unchecking, one step down per image, leaves zero.
                    fragment.adapter?.selectedItems = if (isChecked) 0 else fragment.adapter?.imageList?.size ?: 0
                    if (isChecked) {
                        // Checking shows the delete button and marks every image selected with
                        // checkboxes visible; notifyDataSetChanged then redraws the whole list.
                        fragment.binding!!.deleteBtn.visibility = View.VISIBLE
                        fragment.adapter?.let {
                            it.isShowCheckBox = isChecked
                            it.imageList.forEach { item ->
                                it.selectedItems++
                                item.isImageSelected = it.isShowCheckBox
                            }
                            it.notifyDataSetChanged()
                        }
                    } else {
                        // Unchecking hides the delete button, clears every image's selection and
                        // hides the checkboxes.
                        fragment.binding!!.deleteBtn.visibility = View.GONE
                        fragment.adapter?.let {
                            it.isShowCheckBox = isChecked
                            it.imageList.forEach { item ->
                                it.selectedItems--
                                item.isImageSelected = it.isShowCheckBox
                            }
                            it.notifyDataSetChanged()
                        }
                    }
                }
            }
        }

    }


}
