/*
 * Parcelable profile list state whose defaults describe the first load: progress on, no error, no
 * items, scholarship not ready.
 */
package profile.state

import android.os.Parcelable
import app.profile.model.ProfileListItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileListState(
    val isProgress: Boolean = true,
    val errorMessage: String? = null,
    val items: List<ProfileListItem> = emptyList(),
    val isScholarshipReady: Boolean = false,
) : Parcelable
