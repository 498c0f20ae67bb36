package listeners;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that turns a tap into one click: the finger must lift within moveSlop pixels of
 * where it went down, and at least minIntervalMs after the previous click. The touch is not
 * consumed, so the view still handles it as usual.
 */
public abstract class ThrottledClickListener implements View.OnTouchListener {
    private final int moveSlop;
    private final int minIntervalMs;
    private float downX;
    private float downY;
    private long lastClick = -1;

    public ThrottledClickListener(int moveSlop, int minIntervalMs) {
        this.moveSlop = moveSlop;
        this.minIntervalMs = minIntervalMs;
    }

    public ThrottledClickListener() {
        this(10, 500);
    }

    public abstract void onClick(View v);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) <= moveSlop && Math.abs(event.getY() - downY) <= moveSlop) {
            long now = SystemClock.uptimeMillis();
            if (lastClick < 0 || now - lastClick >= minIntervalMs) {
                lastClick = now;
                onClick(v);
            }
        }
        return false;
    }
}
