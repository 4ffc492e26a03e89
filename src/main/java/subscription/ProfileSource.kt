/*
 * Suspending contract for loading a profile from some backing source.
 */
package subscription

import com.selnodex.models.SelnodexProfile

interface ProfileSource {
    suspend fun fetchProfile(): SelnodexProfile
}
