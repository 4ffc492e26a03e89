package format

/** A time left in seconds as minutes and seconds, "m:ss" (75 gives "1:15"). */
fun formatDuration(seconds: Long): String = "%d:%02d".format(seconds / 60, seconds % 60)
