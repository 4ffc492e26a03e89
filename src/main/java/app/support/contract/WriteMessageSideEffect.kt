package app.support.contract

/** What the write-to-support screen shows besides its state: the file picker and the sheets. */
sealed interface WriteMessageSideEffect {
    object OpenAttachPicker : WriteMessageSideEffect
    object Sending : WriteMessageSideEffect
    object SendError : WriteMessageSideEffect
    /** The picked files' total in MB, over the 45 MB that a message may carry. */
    data class AttachError(val limit: Float) : WriteMessageSideEffect
}
