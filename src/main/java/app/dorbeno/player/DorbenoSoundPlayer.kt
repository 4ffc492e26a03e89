package app.dorbeno.player

/**
 * The lesson card's phrase player, as its view model is handed it; PlaySoundCoroutine and
 * ReleaseCoroutine work on the [DorbenoPlayer] behind it.
 */
interface DorbenoSoundPlayer
