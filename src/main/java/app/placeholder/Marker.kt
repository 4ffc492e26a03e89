/*
 * Sealed marker type whose only implementation is the Default singleton.
 */
package app.placeholder

sealed interface Marker {
    object Default : Marker
}
