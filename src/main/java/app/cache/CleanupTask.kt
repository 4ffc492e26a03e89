package app.cache

import ac0.d_2
import ac0.z_2
import ob0.a_2

import java.io.IOException

/**
 * Runs under the cache's monitor, so trimming and journal rebuilding never overlap other code
 * locked on the same cache. Returns -1L on every path.
 */
class CleanupTask(val cache: DiskCache, name: String) : a_2(name, true) {
        override fun a(): Long {
            synchronized(cache) {
                if (!cache.initialized || cache.closed) {
                    return -1L // Not initialized yet, or already closed.
                }

                try {
                    // A failure here only sets the flag; the rebuild check below still runs.
                    cache.trimToSize()
                } catch (e: IOException) {
                    cache.mostRecentTrimFailed = true
                }

                try {
                    if (cache.journalRebuildRequired()) {
                        cache.rebuildJournal()
                        // Reset only after a successful rebuild.
                        cache.redundantOpCount = 0
                    }
                } catch (e: IOException) {
                    cache.journalRebuildFailed = true
                    cache.journalWriter = z_2.b(d_2())
                }
            }
            return -1L
        }
    }
