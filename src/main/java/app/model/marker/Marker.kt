/*
 * Sealed marker type with one stateless singleton case, EmptyMarker.
 */
package app.model.marker

sealed class Marker {
    object EmptyMarker : Marker()
}
