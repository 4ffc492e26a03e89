/*
 * Closed set of attachment events; only the error case carries data, a Float size.
 */
package app.bugreport.ui

sealed interface BugWriteAttachAction {
    data class ErrorAttachAction(
        val size: Float,
    ) : BugWriteAttachAction

    object AddAttachmentAction : BugWriteAttachAction

    object RemoveAttachmentAction : BugWriteAttachAction
}
