/*
 * Two singleton events, dismiss and confirm, allow exhaustive when matching.
 */
package app.welcome.event

sealed class WelcomeEvent {
    object WelcomeEventDismiss : WelcomeEvent()
    object WelcomeEventConfirm : WelcomeEvent()
}
