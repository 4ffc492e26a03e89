/*
 * One shared Exception instance with no message, whose stack trace is captured once, when the
 * object is first initialized.
 */
package app.error3

object CachedException : Exception()
