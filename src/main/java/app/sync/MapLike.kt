/*
 * Empty generic marker interface with key and value type parameters.
 */
package app.sync

interface MapLike<K, V>
