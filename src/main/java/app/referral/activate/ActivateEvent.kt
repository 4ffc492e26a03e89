/*
 * One-off events the screen turns into showing or hiding its sheet.
 */
package app.referral.activate

sealed interface ActivateEvent {
    object ShowResultEvent: ActivateEvent
    object CloseEvent: ActivateEvent
}
