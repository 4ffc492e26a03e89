package wordsinwordsetargs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The word set the words screen shows. */
@Parcelize
data class WordsInWordSetArgs(val wordSetId: Int) : Parcelable
