/*
 * Frees the shared player and empties its slot until a later play rebuilds it.
 */
package app.dorbeno.player

class ReleaseCoroutine(
    private val player: DorbenoPlayer,
) {
    suspend operator fun invoke() {
        player.player?.release()
        player.player = null
    }
}
