/*
 * Forwards a Drawable's callbacks to a DrawablePainter. Each invalidation bumps the painter's
 * counter and refreshes its stored size, and frame runnables are posted to or removed from the
 * main-thread handler.
 */
package drawable

import android.graphics.drawable.Drawable

/** 将 Drawable 的刷新与定时任务转发给 DrawablePainter 的回调 */
class DrawableCallback(val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {

        painter.invalidateCount.value++
        painter.drawableSize.value = painter.drawable.sizeOf()
    }
    override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) {
        mainHandler.postAtTime(what, time)
    }
    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        mainHandler.removeCallbacks(what)
    }
}
