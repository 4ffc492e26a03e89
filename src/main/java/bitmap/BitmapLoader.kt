/*
 * Decodes drawable resources into bitmaps scaled to the device's screen width and keeps them in a
 * map keyed by caller-supplied ints. Callers either request one bitmap on demand or decode a list
 * of story locations ahead of time. Both paths use the same decode routine and share one cache.
 */
package bitmap

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.story.map.StoryLocationModel
import app.story.map.iconRes
import java.util.WeakHashMap
import kotlin.math.roundToInt

/**
 * Both getBitmap and preloadLocations write to bitmapCache, so a preloaded location's id can later
 * be served by getBitmap without decoding it again.
 */
internal class BitmapLoader(private val context: Context) : BitmapProvider {
    private val bitmapCache = WeakHashMap<Int, Bitmap>()
    /**
     * The cache key is id, not resId, so two calls with the same id but different resId return the
     * first bitmap.
     */
    override fun getBitmap(id: Int, resId :Int): Bitmap {
        val bitmap = bitmapCache[id]
        if (bitmap == null) {
            val newBitmap = decodeScaledBitmap(resId)
            bitmapCache[id] = newBitmap
            return newBitmap
        }
        return bitmap
    }

    /**
     * Each location is decoded eagerly and stored under its location value, replacing any entry
     * already held for that key.
     */
    override fun preloadLocations(locations: List<StoryLocationModel>) {
        locations.forEach {
            val storyLocationBitmap = decodeScaledBitmap(it.iconRes)
            bitmapCache[it.location] = storyLocationBitmap
        }
    }

    /**
     * Decodes in two passes: first the header only, to read the size, then a subsampled decode;
     * the result is then rescaled to exactly the display width.
     */
    private fun decodeScaledBitmap(bitmapId: Int): Bitmap {
        val displayWidth = Resources.getSystem().displayMetrics.widthPixels
        val resources = context.resources
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeResource(resources, bitmapId, options)

        val bitmapWidth = options.outWidth
        val bitmapHeight = options.outHeight

        var sampleSize = 1
        if (bitmapWidth > displayWidth) {
            val halfWidth = bitmapWidth / 2
            // Doubles the sample size until half the width divided by it falls below the screen
            // width; for a 2000 px wide image on a 1000 px screen, 1000/1 >= 1000 gives 2, then
            // 1000/2 < 1000 stops at 2.
            while ((halfWidth / sampleSize) >= displayWidth) {
                sampleSize *= 2
            }
        }

        options.inSampleSize = sampleSize
        options.inJustDecodeBounds = false
        val initialBitmap = BitmapFactory.decodeResource(resources, bitmapId, options)

        // Resize to fit screen width
        val ratio = bitmapWidth.toFloat() / displayWidth
        val newHeight = (bitmapHeight / ratio + 0.5f).roundToInt() + 1
        return Bitmap.createScaledBitmap(initialBitmap, displayWidth, newHeight, true)
    }

}
