package skipstate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The skip dialog keeps no state of its own.
 */
@Parcelize
class SkipTrainingState : Parcelable
