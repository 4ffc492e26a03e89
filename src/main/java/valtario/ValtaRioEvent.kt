/*
 * A sealed set of side effects for the passcode store, with IdleEvent as its only case.
 */
package valtario

internal sealed interface ValtaRioEvent {
  object IdleEvent : ValtaRioEvent
}
