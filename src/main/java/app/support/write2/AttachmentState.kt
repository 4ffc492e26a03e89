/*
 * Three attachment outcomes; only the error case carries a value, a size.
 */
package app.support.write2

sealed interface AttachmentState {
    data class ErrorAttach(val size: Float) : AttachmentState
    object AttachInProgress : AttachmentState
    object AttachCleared : AttachmentState
}
