/*
 * Single no-argument command invoked with call syntax, returning nothing.
 */
package app.schedule

interface Action {
    operator fun invoke()
}
