/*
 * Touch listener that reports every event on its view as handled, so no event passes on to other
 * handlers.
 */
package app.adapters2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event.
 */
public final class ConsumeTouchListener
        implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
