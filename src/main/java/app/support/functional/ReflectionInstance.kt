/*
 * Declares a public singleton object with no members.
 */
package app.support.functional

object ReflectionInstance
