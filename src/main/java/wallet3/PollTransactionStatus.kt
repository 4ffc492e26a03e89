package wallet3

import app.transaction.TransactionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.Logger

// Polls every 2 seconds until the transaction is completed or failed; request errors are logged and retried.
internal suspend fun CoroutineScope.pollTransactionStatus(transactionId: String, repository: WalletRepository) {
  while (true) {
    // A failed request yields null and is retried like a pending status, so the loop ends only on
    // Completed, Failed or cancellation.
    val status = runCatching { repository.cryptoRepository.resolveStatus(transactionId) }
      .onFailure { Logger.error(it) }
      .getOrNull()

    if (status == TransactionStatus.Completed) {
      return
    } else if (status == TransactionStatus.Failed) {
      throw RuntimeException("Transaction $transactionId status $status")
    }

    delay(2_000)
  }
}
