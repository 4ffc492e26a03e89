/*
 * Bundles a reward model, an optional content id and its originating source into a Parcelable
 * argument.
 */
package app.reward3

import android.os.Parcelable
import app.reward5.RewardModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardArg(
    val contentId: String?,
    val model: RewardModel,
    val from: RewardSource
) : Parcelable
