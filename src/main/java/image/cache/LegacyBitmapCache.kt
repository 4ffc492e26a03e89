/*
 * A bitmap cache contract like BitmapCache, except that put takes no generation argument.
 */
package image.cache

import android.graphics.Bitmap

interface LegacyBitmapCache {

    operator fun get(key: BitmapCacheTypes.CacheKey): BitmapCacheTypes.CacheValue?

    fun trimMemory(level: Int)

    fun put(key: BitmapCacheTypes.CacheKey, value: Bitmap, extras: Map<String, Any?>)
}
