package profile.args

import android.os.Parcelable
import com.example.englishapp.model.data.ProfilesResponse
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the profile list: the profiles already fetched at sign-in (null: load them), and
 * where the screen was opened from.
 */
@Parcelize
data class ChooseProfileArgs(
    val profiles: ProfilesResponse?,
    val from: Int,
) : Parcelable
