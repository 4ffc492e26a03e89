/*
 * Sealed class whose only subtype is the singleton Default.
 */
package app.parcel

sealed class ParcelSentinel {
    object Default : ParcelSentinel()
}
