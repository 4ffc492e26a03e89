package image.cache

import android.graphics.Bitmap

object BitmapCacheTypes {
    /** Identifies a cached bitmap: the request key plus the extras that shaped it. */
    data class CacheKey(val key: String, val extras: Map<String, String> = emptyMap())

    /** A cached bitmap with the extras stored next to it. */
    class CacheValue(val bitmap: Bitmap, val extras: Map<String, Any?>)
}
