package app.screenshot

import android.view.PixelCopy

/**
 * The copy's completion callback. The capture's result is already recorded when the copy is
 * queued, so a finished copy needs no further step.
 */
class PixelCopyListener : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {}
}
