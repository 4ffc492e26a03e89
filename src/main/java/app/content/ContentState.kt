/*
 * Parcelable state holding content items, a separate id list and welcome progress, defaulting to
 * empty lists and a default WelcomeProgressModel.
 */
package app.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.ContentModel
import welcome.progress.WelcomeProgressModel

@Parcelize
data class ContentState(
    val items: List<ContentModel> = emptyList(),
    val idList: List<Int> = emptyList(),
    val welcomeProgress: WelcomeProgressModel = WelcomeProgressModel(),
) : Parcelable
