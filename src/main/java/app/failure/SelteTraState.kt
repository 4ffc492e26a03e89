package app.failure

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The failed screen's state: it shows nothing that changes. */
@Parcelize
class SelteTraState : Parcelable
