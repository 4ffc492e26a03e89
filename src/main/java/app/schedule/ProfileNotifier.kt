/*
 * Contract for scheduling a notification from a profile, which may be null.
 */
package app.schedule

import com.example.englishapp.feature.profile.business.model.ProfileModel

interface ProfileNotifier {
    fun schedule(profile: ProfileModel?)
}
