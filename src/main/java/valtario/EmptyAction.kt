/*
 * Holds a do-nothing lambda for places that need a no-argument callback.
 */
package valtario

private val emptyAction = { }
