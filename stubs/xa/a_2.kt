package xa

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/** androidx.viewpager PagerAdapter under its R8 name: a is destroyItem, b getCount. */
abstract class a_2 : PagerAdapter() {
    abstract fun a(container: ViewPager, position: Int, view: Any)

    abstract fun b(): Int

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = a(container as ViewPager, position, `object`)

    override fun getCount(): Int = b()

    /**
     * Fixed to identity; the library leaves it abstract.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
