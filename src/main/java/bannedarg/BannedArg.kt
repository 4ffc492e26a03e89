package bannedarg

import android.os.Parcelable
import com.example.englishapp.model.data.ProfileResponse
import kotlinx.parcelize.Parcelize

/** The banned character the banned dialog shows. */
@Parcelize
data class BannedArg(val profile: ProfileResponse) : Parcelable
