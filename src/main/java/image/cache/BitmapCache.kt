/*
 * A bitmap cache contract: lookup by key, trimming on memory pressure, and storing
 * generation-tagged bitmaps.
 */
package image.cache

import android.graphics.Bitmap

interface BitmapCache {

    operator fun get(key: BitmapCacheTypes.CacheKey): BitmapCacheTypes.CacheValue?

    fun trimMemory(level: Int)

    fun put2(key: BitmapCacheTypes.CacheKey, value: Bitmap, extras: Map<String, Any?>, generation: Int)
}
