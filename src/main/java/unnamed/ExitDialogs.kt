/*
 * Buttons of the home screen's exit dialog: yes closes the app, no only closes the dialog.
 */
package unnamed

import android.content.DialogInterface
import com.sylalin.gesturelockscreen.fragments.HomeFragment

class ExitDialogCallback(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeApp()
    }
}

class ExitPositiveListener(private val callback: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        callback()
    }
}

class ExitNegativeListener(private val fragment: HomeFragment, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
