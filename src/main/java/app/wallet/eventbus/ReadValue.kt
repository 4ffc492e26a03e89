/*
 * Pairs a value with a flag recording whether it was marked read.
 */
package app.wallet.eventbus

data class ReadValue<T>(val value: T, val isRead: Boolean)
