package app.ui.pager

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

/** How the My Filters pager lays out and moves between its filter pages. */
object PagerUtils {
    fun configureLayout(pager: ViewPager2) {
        pager.offscreenPageLimit = 1
        // The pager sits in the tab pager: it keeps a drag while there is a filter that way, and
        // past the first or last filter leaves it to the tab pager.
        (pager.getChildAt(0) as RecyclerView).addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private var downX = 0f
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.actionMasked == MotionEvent.ACTION_DOWN) downX = e.x
                val dx = e.x - downX
                pager.parent.requestDisallowInterceptTouchEvent(dx == 0f || pager.canScrollHorizontally(if (dx < 0) 1 else -1))
                return false
            }
        })
    }

    fun configureTransformer(pager: ViewPager2) {
        pager.setPageTransformer(MarginPageTransformer(pager.resources.getDimensionPixelSize(androidx.viewpager2.R.dimen.fastscroll_margin)))
    }
}
