package app.tutorial.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter that inflates one layout per page from the given layout ids.
 */
class IconPagerAdapter(private val context: Context, private val viewIds: List<Int>) : PagerAdapter() {
    /**
     * Pages are identified by the view that instantiateItem returns.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = viewIds.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Not attached on inflate; it is added explicitly below.
        val view = inflater.inflate(viewIds[position], container, false)
        container.addView(view)
        return view
    }

    /**
     * Removes the page view that instantiateItem returned.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
}
