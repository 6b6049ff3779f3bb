/*
 * Grid of images to choose one from. The chosen one is framed; a tap moves the frame and tells
 * onItemClick the item and its index.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sylalin.gesturelockscreen.R

open class ClockFaceAdapter(
    private val context: Context,
    private val items: ArrayList<ClockFace>,
    private var selected: Int
) : RecyclerView.Adapter<ClockFaceAdapter.Holder>() {
    var onItemClick: ((ClockFace, Int) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<ImageView>(R.id.itemImage)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_clock_face, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageResource(items[position].thumbnailRes)
        holder.itemView.setBackgroundColor(if (position == selected) Color.parseColor("#FF2E9C6A") else Color.TRANSPARENT)
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val old = selected
            selected = index
            notifyItemChanged(old)
            notifyItemChanged(index)
            onItemClick?.invoke(items[index], index)
        }
    }
}
