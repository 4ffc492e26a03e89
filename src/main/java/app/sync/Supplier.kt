/*
 * Named function type that takes no arguments and yields a T; runWith extends it.
 */
package app.sync

interface Supplier<T> : () -> T
