/*
 * Contract for a suspending run step taking an amount string and a multi flag.
 */
package app.wallet5

interface TransferPreparationRunner {
    suspend fun runTransfer(amount: String, isMulti: Boolean)
}
