package unnamed

import android.view.View
import com.sylalin.gesturelockscreen.fragments.BaseFragment

/** Back button of a screen (types 2 change lock, 6 intruder images, 10 purchase): goes back as the screen's back key does. */
class NavigateClickListener(private val fragment: BaseFragment<*>, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.handleBack()
    }
}
