/*
 * Caches bitmaps only through weak references, so the cache alone never keeps a bitmap alive. Each
 * key maps to a list of entries ordered by generation, highest first, and get returns the first
 * entry whose bitmap is still reachable. Gets and puts share one counter, and the eleventh call
 * since the last trim sweeps out collected entries and drops keys left empty. Every public method
 * synchronizes on the instance, and private trim runs only inside them.
 */
package image.cache

import android.graphics.Bitmap
import java.lang.ref.WeakReference

class BitmapMemoryCache() : BitmapCache {

    /**
     * Per key, entries are sorted by descending generation; one key can hold several distinct
     * bitmaps.
     */
    private val entries = LinkedHashMap<BitmapCacheTypes.CacheKey, ArrayList<Entry>>()
    /**
     * Counts gets as well as puts; trim resets it to 0.
     */
    private var putCount = 0

    @Synchronized
    override fun get(key: BitmapCacheTypes.CacheKey): BitmapCacheTypes.CacheValue? {
        var result: BitmapCacheTypes.CacheValue? = null

        val entries = entries.get(key) ?: return null
        for (entry in entries) {
            // Entries whose bitmap was collected are skipped, so lookup falls through to older
            // generations.
            val value = entry.bitmapRef.get()?.let { BitmapCacheTypes.CacheValue(it, entry.extras) }
            if (value != null) {
                result = value
                break
            }
        }

        // Clean up any empty references.
        if (putCount++ >= 10) {
            trim()
        }

        return result
    }

    @Synchronized
    override fun trimMemory(level: Int) {
        // These memory trim levels come from the ComponentCallbacks2 interface.
        if (level >= 10 && level != 20) {
            trim()
        }
    }

    @Synchronized
    override fun put2(
        key: BitmapCacheTypes.CacheKey,
        bitmap: Bitmap,
        extras: Map<String, Any?>,
        generation: Int
    ) {
        val entries = entries.getOrPut(key) { ArrayList() }
        // The identity hash is a cheap check made before comparing the referenced bitmap by
        // identity.
        val identityHash = System.identityHashCode(bitmap)
        val entry = Entry(identityHash, WeakReference(bitmap), extras, generation)
        var entryAdded = false

        var index = 0
        while (index < entries.size) {
            val existing = entries[index]
            // Example: with generations [5, 3, 3], putting generation 3 skips the 5 and inserts
            // before the first 3, giving [5, 3new, 3, 3], or replaces that 3 if it holds the same
            // bitmap.
            if (generation < existing.generation) {
                index++
                continue
            } else if (existing.identityHash == identityHash && existing.bitmapRef.get() === bitmap) {
                // The existing entry is for the exact same bitmap so replace it.
                entries[index] = entry
            } else {
                // Add this entry before the existing entry.
                entries.add(index, entry)
            }
            entryAdded = true
            break
        }

        // This is reached when the list is empty or every existing generation is higher, so the
        // new entry goes last.
        if (!entryAdded) {
            entries.add(entry)
        }

        // Clean up any empty references.
        if (putCount++ >= 10) {
            trim()
        }
    }


    /** Removes any empty references to reduce the size of the memory cache. */
    private fun trim() {
        putCount = 0

        // De-fragment the array and remove any empty references.
        val iterator = entries.values.iterator()
        while (iterator.hasNext()) {
            val entries = iterator.next()
            // Lists of zero or one entry skip compaction, and the key is removed when no live
            // bitmap remains.
            if (entries.size <= 1) {
                if (entries.firstOrNull()?.bitmapRef?.get() == null) {
                    iterator.remove()
                }
                continue
            }

            var index = 0
            var removed = 0
            while (index < entries.size) {
                // The index advances only when nothing was removed, because removeAt shifts the
                // next entry into this slot.
                if (entries[index].bitmapRef.get() == null) {
                    entries.removeAt(index)
                    removed++
                    continue
                }
                index++
            }
            // A key whose entries were all collected is removed entirely.
            if (entries.isEmpty()) {
                iterator.remove()
            }
        }
    }

    /**
     * One cached bitmap, held weakly, with its identity hash, caller extras and generation.
     */
    class Entry(
        val identityHash: Int,
        val bitmapRef: WeakReference<Bitmap>,
        val extras: Map<String, Any?>,
        val generation: Int,
    )
}
