/*
 * Clears the view's animating flag and redraws once; later calls do nothing.
 */
package app.marquee

class InvalidateOnEndAction(
    private val view: ScrollingBitmapView,
) : () -> Unit {
    override fun invoke() {
        if (view.animating) {
            view.animating = false
            view.invalidate()
        }
    }
}
