/*
 * Contract for pushing profile parameters to whatever keeps the profile.
 */
package subscription

import com.selnodex.models.SelnodexProfileParameters

interface ProfileParamsListener {
    fun updateProfile(params: SelnodexProfileParameters)
}
