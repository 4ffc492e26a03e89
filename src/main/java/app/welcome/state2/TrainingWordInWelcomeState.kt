/*
 * Holds parcelable training state: counts of words marked known and unknown, the current word and
 * index, two word lists, an error message, a final flag, a progress model and two period bounds
 * that default to -1.
 */
package app.welcome.state2

import android.os.Parcelable
import com.example.englishapp.model.data.createauthprofile.WordInWelcome
import com.example.englishapp.model.data.words.Word
import kotlinx.parcelize.Parcelize
import welcome.progress.WelcomeProgressModel

@Parcelize
data class TrainingWordInWelcomeState(
    val isProgress: Boolean = true,
    val wordAsKnown: Int = 0,
    val wordAsUnknown: Int = 0,
    val currentIndex: Int = 0,
    val currentWord: Word? = null,
    val wordInWelcome: List<WordInWelcome> = listOf(),
    val wordsToTraining: List<WordInWelcome> = listOf(),

    val errorMessage: String? = null,
    val showFinal: Boolean = false,

    val welcomeProgress: WelcomeProgressModel = WelcomeProgressModel(),
    val periodMinProgress: Int = -1,
    val periodMaxProgress: Int = -1,
) : Parcelable
