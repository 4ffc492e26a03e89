/*
 * Declares a module-internal singleton object with no members.
 */
package app.support.functional

internal object EmptyHolder
