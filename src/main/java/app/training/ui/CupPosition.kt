/*
 * Names which cup animation plays; None means no cup plays.
 */
package app.training.ui

internal enum class CupPosition { Left, Middle, Right, None }
