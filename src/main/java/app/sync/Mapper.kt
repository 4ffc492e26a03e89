/*
 * Named function type that maps one P value to an R result.
 */
package app.sync

interface Mapper<P, R> : (P) -> R
