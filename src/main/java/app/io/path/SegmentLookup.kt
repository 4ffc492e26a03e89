package app.io.path

import okio.SegmentedByteString

/**
 * Hand-rolled binary search over [SegmentedByteString.directories].
 */
object SegmentLookup {
  /** Returns the index of the segment that holds the byte at [pos]. */
  fun segmentIndexOf(byteString: SegmentedByteString, pos: Int): Int {
    val key = pos + 1
    val segmentCount = byteString.segments.size
    val directories = byteString.directories
    var high = segmentCount - 1
    var low = 0
    while (low <= high) {
      val mid = (low + high) ushr 1
      val midValue = directories[mid]
      if (midValue < key) {
        low = mid + 1
      } else {
        if (midValue <= key) return mid
        high = mid - 1
      }
    }
    val negatedLow = -low
    val notFound = negatedLow - 1
    return if (negatedLow < 0) notFound.inv() else negatedLow
  }
}
