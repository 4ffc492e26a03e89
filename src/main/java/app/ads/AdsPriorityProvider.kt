/*
 * Supplies ad types in priority order; may return null or throw IOException.
 */
package app.ads

import java.io.IOException

interface AdsPriorityProvider {
    @Throws(IOException::class)
    fun getAdsPriority(): List<AdType>?
}
