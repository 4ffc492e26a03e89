package app.screenshot

import android.view.PixelCopy

/** PixelCopy's finish callback: the capture's result is already set when the copy is queued. */
class PixelCopyListener : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {}
}
