package unnamed

import android.view.View
import android.widget.CompoundButton
import com.sylalin.gesturelockscreen.fragments.IntruderImagesFragment

/**
 * Select-all box of the intruder photos (type 1): checks or unchecks every photo, and shows the
 * delete button while any is checked.
 */
class IntruderCheckListener(private val fragment: IntruderImagesFragment, private val type: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!button.isPressed) return
        val adapter = (fragment.binding.intruderRecyclerView.adapter as? IntruderImagesAdapter) ?: return
        for (item in adapter.items) item.checked = isChecked
        adapter.notifyDataSetChanged()
        fragment.binding.deleteButton.visibility = if (isChecked && adapter.items.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
