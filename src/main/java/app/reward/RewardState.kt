/*
 * Holds the reward UI state as one immutable, parcelable value. Every field has a default, so
 * RewardState() is a usable starting state and changes are made by copy. Note that the price
 * string defaults to empty while the energy times default to null.
 */
package app.reward

import android.os.Parcelable
import app.reward5.Reward
import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every field type, including Reward and ProfileModel,
 * must be one it can write to a Parcel.
 */
@Parcelize
data class RewardState(
    val rewards: List<Reward> = emptyList(),
    val lstarToUsdPrice: String = "",
    val shouldShowInAppGarmeRio: Boolean = false,
    val shouldShowSystemGarmeRio: Boolean = false,
    val profile: ProfileModel? = null,
    val coin: Int = 0,
    val newEnergyTime: String? = null,
    val fullEnergyTime: String? = null,
    val isSwitch: Boolean = false,
    val x: Float = 0f,
    val y: Float = 0f,
    val count: Int = 5,
    val start: Int = 0,
    val end: Int = 0,
    val isShowResult: Boolean = false,
    val isAnimateCoin: Boolean = false,
    val isAnimateLstar: Boolean = false,
    val isAnimateResultCoin: Boolean = false,
    val isClosing: Boolean = false,
    // Read and set by the view model's init and the reward/view coroutines.
    val isReview: Boolean = false,
    val isFirstNextReward: Boolean = false,
    val isLstarFinished: Boolean = false,
    val isHidden: Boolean = false
) : Parcelable
