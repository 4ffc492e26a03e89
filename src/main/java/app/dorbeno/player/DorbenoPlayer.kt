/*
 * Shares one mutable ExoPlayer slot, with its context, between the play and release coroutines.
 */
package app.dorbeno.player

import android.content.Context
import dispatchers.DispatcherProvider
import com.google.android.exoplayer2.ExoPlayer

class DorbenoPlayer(
    val context: Context,
    val dispatcherProvider: DispatcherProvider,
) : DorbenoSoundPlayer {
    var player: ExoPlayer? = null
}
