/*
 * Named function type that maps one P value to an R result.
 */
package app.sync

interface Transformer<P, R> : (P) -> R
