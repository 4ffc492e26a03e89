package util

import viewutil.Preconditions2

/** This many density-independent pixels in screen pixels. */
fun Int.dpToPx(): Int = Preconditions2.dpToPx(this)
