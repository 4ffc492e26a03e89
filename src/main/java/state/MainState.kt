package state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The app-wide screen state: 0 normal, 1 closed (after the NFT-ban logout), 2 update required,
 * 3 NFT banned, 4 user banned.
 */
@Parcelize
data class MainState(val type: Int = 0) : Parcelable
