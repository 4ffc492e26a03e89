package dw

import android.os.Parcelable
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.model.data.words.Word
import com.example.englishapp.model.data.words.WordsResponse
import kotlinx.parcelize.Parcelize
import wordsetitems.WordSetItem

/** The word set screen: its rows, its words by the training they are for, and the learner's profile. */
@Parcelize
data class WordSetState(
    val isLoading: Boolean = true,
    val wordSetId: Int = -1,
    val wordSet: WordsResponse? = null,
    val items: List<WordSetItem> = emptyList(),
    val pictures: List<String?> = emptyList(),
    val allWords: List<Word> = emptyList(),
    val trainingWords: List<Word> = emptyList(),
    val learningWords: List<Word> = emptyList(),
    val failedWords: List<Word> = emptyList(),
    val profile: ProfileModel? = null,
) : Parcelable
