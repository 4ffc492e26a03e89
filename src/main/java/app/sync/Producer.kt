/*
 * Named function type that takes no arguments and yields a T.
 */
package app.sync

interface Producer<T> : () -> T
