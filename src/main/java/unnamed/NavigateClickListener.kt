package unnamed

import android.view.View
import com.sylalin.gesturelockscreen.fragments.BaseFragment
import com.sylalin.gesturelockscreen.fragments.SetWallpaperConfirmFragment

/**
 * Button of a screen, by type: 11 the wallpaper confirm button saves the wallpaper; 2 (change
 * lock), 6 (intruder images) and 10 (purchase) go back as the screen's back key does.
 */
class NavigateClickListener(private val fragment: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (type == 11 && fragment is SetWallpaperConfirmFragment) {
            SetWallpaperConfirmFragment.onChangeBackgroundClick(fragment, view)
        } else if (fragment is BaseFragment<*>) {
            fragment.handleBack()
        } else if (fragment is BaseActivity) {
            fragment.handleBack()
        }
    }
}
