/*
 * Leaves the transfer screen by asking the fragment's router to exit.
 */
package transfer.transaction

internal fun TransferTransactionFragment.navigateBack() {
    router.exit()
}
