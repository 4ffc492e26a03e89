package app.support.write2

/** The panel that the write-to-support screen's sheet shows. */
sealed interface SheetContent {
    object SendError : SheetContent
    object Progress : SheetContent
    data class AttachError(val limit: Float) : SheetContent
}
