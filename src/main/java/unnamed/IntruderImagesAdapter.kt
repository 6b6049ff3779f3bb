/*
 * Grid of the intruder photos, newest first. Each photo has a check box; checking or unchecking
 * one tells the listener how many are checked (and a check shows the delete button). Tapping a
 * photo opens it full size.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sylalin.gesturelockscreen.fragments.IntruderImagesFragment
import com.sylalin.gesturelockscreen.R
import java.io.File

/** One photo file of the intruder folder and whether it is checked for deleting. */
class IntruderFile(@JvmField val file: File, @JvmField var checked: Boolean)

class IntruderImagesAdapter(
    private val activity: Activity,
    private val fragment: Fragment,
    @JvmField val items: ArrayList<IntruderFile>,
    private val listener: IntruderImagesInterface
) : RecyclerView.Adapter<IntruderImagesAdapter.Holder>() {

    interface IntruderImagesInterface {
        fun onCheckBoxSelect(position: Int)
        fun onCheckBoxDeselect(position: Int)
    }

    init {
        items.sortByDescending { it.file.lastModified() }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.intruderImage)!!
        val check: CheckBox = view.findViewById<CheckBox>(R.id.intruderCheck)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(activity).inflate(R.layout.item_intruder_image, parent, false))

    override fun getItemCount(): Int = items.size

    /** The number of checked photos. */
    fun checkedCount(): Int = items.count { it.checked }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        Glide.with(fragment).load(item.file).into(holder.image)
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = item.checked
        holder.check.setOnCheckedChangeListener { _, isChecked ->
            item.checked = isChecked
            if (isChecked) (fragment as? IntruderImagesFragment)?.binding?.deleteButton?.visibility = View.VISIBLE
            if (isChecked) listener.onCheckBoxSelect(checkedCount()) else listener.onCheckBoxDeselect(checkedCount())
        }
        holder.image.setOnClickListener {
            val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val full = ImageView(activity)
            full.scaleType = ImageView.ScaleType.FIT_CENTER
            Glide.with(fragment).load(item.file).into(full)
            dialog.setContentView(full)
            full.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }
}
