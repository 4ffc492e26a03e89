package ready

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The ready-scholarship popup's state (ReadyScholarshipViewModel's): the popup only reports that it was shown, so the
 * state holds nothing.
 */
@Parcelize
class ReadyAction : Parcelable
