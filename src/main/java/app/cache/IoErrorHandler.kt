/*
 * Marks the given cache as failed whenever it is invoked with an IOException.
 */
package app.cache

import java.io.IOException

class IoErrorHandler(
    private val cache: DiskCache,
) : (IOException) -> Unit {
    override fun invoke(it: IOException) {
        cache.hasFailed = true
    }
}
