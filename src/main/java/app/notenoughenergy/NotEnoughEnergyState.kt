/*
 * Parcelable sheet state with the profile and the timer text, both null until set.
 */
package app.notenoughenergy

import android.os.Parcelable
import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotEnoughEnergyState(
    val profile: ProfileModel? = null,
    val timer: String? = null,
) : Parcelable
