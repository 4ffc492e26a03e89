package rw

/**
 * The background colours of word cards that have no picture, handed out in turn through one
 * shared iterator.
 */
object DpConverter {
    val colors = mutableListOf("#5B8DEF", "#F2994A", "#27AE60", "#9B51E0", "#EB5757")
    var colorIterator: MutableListIterator<String> = colors.listIterator()
}
