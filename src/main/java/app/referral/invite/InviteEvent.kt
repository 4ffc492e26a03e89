/*
 * One-off UI events: text to share, or a copy confirmation.
 */
package app.referral.invite

sealed interface InviteEvent {
    data class ShareCode(val text: String) : InviteEvent
    object CodeCopied : InviteEvent
}
