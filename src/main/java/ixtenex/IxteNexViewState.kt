/*
 * Screen state whose defaults of null and false mean nothing is shown and improving is off until
 * reduced.
 */
package ixtenex

import com.example.englishapp.feature.profile.business.model.ProfileModel

data class IxteNexViewState(
    val profile: ProfileModel? = null,
    val characterDailyEarning: String? = null,
    val energyTimer: String? = null,
    val canImproveCharacter: Boolean = false,
    val hideVisa: Boolean = false,
)
