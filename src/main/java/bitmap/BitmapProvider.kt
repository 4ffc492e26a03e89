package bitmap

import android.graphics.Bitmap
import app.story.map.StoryLocationModel

/**
 * Given a bitmap identifier of type [Int] return corresponding bitmap
 */
interface BitmapProvider {
    /**
     * The id is the cache key; resId names the resource decoded for it.
     */
    fun getBitmap(id: Int, resId :Int): Bitmap
    /**
     * Preloads and caches bitmaps for selected [locations]
     */
    fun preloadLocations(locations: List<StoryLocationModel>)

}
