/*
 * Wraps an array in a new ArrayIterator that starts at its first element.
 */
package app.support.functional

fun <T> iterator(array: Array<T>): ArrayIterator<T> = ArrayIterator(array)
