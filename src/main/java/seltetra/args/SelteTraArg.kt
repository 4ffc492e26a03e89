package seltetra.args

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The failed screen's argument: the word set whose training ran out of hearts. */
@Parcelize
class SelteTraArg(val count: Int) : Parcelable
