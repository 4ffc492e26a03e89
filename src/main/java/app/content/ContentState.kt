package app.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.ContentModel
import welcome.progress.WelcomeProgress

@Parcelize
data class ContentState(
    val items: List<ContentModel> = emptyList(),
    val idList: List<Int> = emptyList(),
    val welcomeProgress: WelcomeProgress = WelcomeProgress(),
) : Parcelable
