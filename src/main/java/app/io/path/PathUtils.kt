package app.io.path

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path

/** Parsing utilities for [Path]. */
object PathUtils {
  val SLASH = "/".encodeUtf8()
  val BACKSLASH = "\\".encodeUtf8()
  val ANY_SLASH = "/\\".encodeUtf8()
  val DOT = ".".encodeUtf8()
  val DOT_DOT = "..".encodeUtf8()

  /** Returns the index of the end of the root in this path, or -1 if this path is relative. */
  fun rootLength(path: Path): Int {
    val pathBytes: ByteString = path.bytes
    if (pathBytes.size == 0) return -1
    if (pathBytes[0] == '/'.code.toByte()) return 1
    if (pathBytes[0] == '\\'.code.toByte()) {
      // Is this the start of a Windows UNC path?
      if (pathBytes.size > 2 && pathBytes[1] == '\\'.code.toByte()) {
        val uncRootEnd = pathBytes.indexOf(BACKSLASH, 2)
        return if (uncRootEnd == -1) pathBytes.size else uncRootEnd
      }
      return 1
    }

    // Is this a Windows path that starts with C:\?
    return if (pathBytes.size > 2) {
      when {
        pathBytes[1] != ':'.code.toByte() -> -1
        pathBytes[2] != '\\'.code.toByte() -> -1
        pathBytes[0].toInt().toChar() in 'a'..'z' -> 3
        pathBytes[0].toInt().toChar() in 'A'..'Z' -> 3
        else -> -1
      }
    } else {
      -1
    }
  }

  fun resolve(base: Path, child: Path, normalize: Boolean): Path {
    // An absolute child or one with a volume letter replaces the base.
    if (rootLength(child) != -1 || child.volumeLetter != null) {
      return child
    }

    // Prefix with the path's current slashes.
    val separator =
      base.rootSeparator()
        ?: child.rootSeparator()
        ?: Path.DIRECTORY_SEPARATOR.stringToSeparator()
    val result = Buffer()
    result.write(base.bytes)
    if (result.size > 0) result.write(separator)
    result.write(child.bytes)
    return result.normalizeBuffer(normalize = normalize)
  }

  fun Path.rootSeparator(): ByteString? =
    when {
      bytes.indexOf(PathUtils.SLASH) != -1 -> PathUtils.SLASH
      bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
      else -> null
    }

  fun Buffer.normalizeBuffer(normalize: Boolean): Path {
    val newSegments = Buffer()
    var rootSeparator: ByteString? = null
    var slashCount = 0
    while (true) {
      when {
        !rangeEquals(0L, SLASH) && !rangeEquals(0L, BACKSLASH) -> break
        else -> {
          val byte = readByte()
          if (rootSeparator == null) {
            rootSeparator = byte.byteToSeparator()
          }
          slashCount++
        }
      }
    }

    val windowsUncPath = (slashCount >= 2 && rootSeparator == BACKSLASH)
    if (windowsUncPath) {
      // We are in the presence of a path starting with \\.
      newSegments.write(rootSeparator!!)
      newSegments.write(rootSeparator)
    } else if (slashCount > 0) {
      // We are in the presence of an absolute path.
      newSegments.write(rootSeparator!!)
    } else {
      val lastSlashIndex = indexOfElement(ANY_SLASH)
      if (rootSeparator == null) {
        rootSeparator = if (lastSlashIndex == -1L) Path.DIRECTORY_SEPARATOR.stringToSeparator() else this[lastSlashIndex].byteToSeparator()
      }

      // If path is "C:" prefix with '\'.
      if (rootSeparator == BACKSLASH && size >= 2 && this[1] == ':'.code.toByte()) {
        val c = this.get(0).toInt().toChar()
        if (c in 'a'..'z' || c in 'A'..'Z') {
          if (lastSlashIndex == 2L) {
            newSegments.write(this, 3L) // Prefix with 'C:\'.
          } else {
            newSegments.write(this, 2L) // Prefix with 'C:'.
          }
        }
      }
    }
    val absolute = newSegments.size > 0

    val result = ArrayList<ByteString>()
    while (!exhausted()) {
      val nextSlash = indexOfElement(ANY_SLASH)
      val nextSegment =
        if (nextSlash == -1L) {
          readByteString()
        } else {
          val token = readByteString(nextSlash)
          readByte() // Discard '/'.
          token
        }

      if (nextSegment == DOT_DOT) {
        when {
          absolute && result.isEmpty() -> Unit // Ignore: '..' of '/' is '/'.
          normalize &&
            (absolute ||
              (!result.isEmpty() && result[result.lastIndex] != DOT_DOT)) ->
            if (windowsUncPath && result.size == 1) {
              // Ignore: a '..' right after the host of a UNC path doesn't climb above it.
            } else {
              // Drop a preceding segment so 'a/..' returns '.'.
              if (result.isEmpty()) {
                // We have nothing to drop. Skip it.
              } else {
                result.removeAt(result.lastIndex)
              }
            }

          else -> result.add(nextSegment)
        }
      } else if (nextSegment == DOT ||
        nextSegment.size == 0
      ) { // Skip '.' and empty segments.
      } else {
        result.add(nextSegment)
      }
    }

    // Join the result.
    for (i in result.indices) {
      if (i > 0) {
        newSegments.write(rootSeparator)
      }
      newSegments.write(result[i])
    }

    // Substitute '.' for an empty result.
    if (newSegments.size == 0L) {
      newSegments.write(DOT)
    }

    return Path(newSegments.readByteString())
  }

  fun Byte.byteToSeparator(): ByteString =
    when (this.toInt()) {
      47 -> SLASH
      92 -> BACKSLASH
      else -> throw IllegalArgumentException("not a directory separator: ${this}")
    }

  fun String.stringToSeparator(): ByteString =
    when {
      this == "/" -> SLASH
      this == "\\" -> BACKSLASH
      else -> throw IllegalArgumentException("not a directory separator: $this")
    }
}
