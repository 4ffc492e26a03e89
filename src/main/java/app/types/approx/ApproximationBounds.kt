/*
 * Holds an optional lower and upper bound; either side may be null.
 */
package app.types.approx

data class ApproximationBounds<out T : Any>(val lower: T?, val upper: T?)
