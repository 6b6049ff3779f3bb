package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylalin.gesturelockscreen.R

/**
 * The language list: flag, name and a radio mark on the selected row. A tap moves the mark and
 * hands the row and its position to the item click listener.
 */
class LanguageAdapter(
    private val context: Context,
    private val items: ArrayList<LanguageItem>,
    private val firstLangClick: Boolean
) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    private var onItemClick: ((LanguageItem, Int) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById<ImageView>(R.id.languageFlag)!!
        val name: TextView = view.findViewById<TextView>(R.id.languageName)!!
        val check: RadioButton = view.findViewById<RadioButton>(R.id.languageCheck)!!
    }

    fun setOnItemClickListener(listener: (LanguageItem, Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.flag.setImageResource(item.flag)
        holder.name.text = item.name
        holder.check.isChecked = item.isSelected
        holder.itemView.setOnClickListener {
            items.forEach { it.isSelected = false }
            item.isSelected = true
            isFirstLaunch = firstLangClick
            notifyDataSetChanged()
            onItemClick?.invoke(item, holder.adapterPosition)
        }
    }

    companion object {
        /** Set when a row is chosen on the first-run language screen; the screen clears it. */
        @JvmField
        var isFirstLaunch = false
    }
}
