package app.listeners

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** While registered on a list, takes every touch so that the list ignores them. */
interface ScrollListener : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean = true

    override fun onTouchEvent(view: RecyclerView, event: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
