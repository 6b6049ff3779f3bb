/*
 * Pages of the onboarding intro: three pages, each an image, a title and a line of text, as the
 * three dots of IntroScreenFragment track them.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.sylalin.gesturelockscreen.R

class IntroPagerAdapter(private val context: Context) : PagerAdapter() {
    private val images = intArrayOf(R.drawable.intro_page_one, R.drawable.intro_page_two, R.drawable.intro_page_three)
    private val titles = intArrayOf(R.string.intro_title_one, R.string.intro_title_two, R.string.intro_title_three)
    private val texts = intArrayOf(R.string.intro_text_one, R.string.intro_text_two, R.string.intro_text_three)

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.item_intro_page, container, false)
        page.findViewById<ImageView>(R.id.introImage)!!.setImageResource(images[position])
        page.findViewById<TextView>(R.id.introTitle)!!.setText(titles[position])
        page.findViewById<TextView>(R.id.introText)!!.setText(texts[position])
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
