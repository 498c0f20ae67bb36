package app.ui.pager

import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

/** How the My Filters pager lays out and moves between its filter pages. */
object PagerUtils {
    fun configureLayout(pager: ViewPager2) {
        pager.offscreenPageLimit = 1
    }

    fun configureTransformer(pager: ViewPager2) {
        pager.setPageTransformer(MarginPageTransformer(pager.resources.getDimensionPixelSize(androidx.viewpager2.R.dimen.fastscroll_margin)))
    }
}
