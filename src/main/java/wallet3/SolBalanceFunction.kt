/*
 * Wraps a SolanaRepository as a suspend function of one String, which it passes unchanged to
 * getSolBalance.
 */
package wallet3

import solana.SolanaRepository

// Callable reference to SolanaRepository.getSolBalance.
internal class SolBalanceFunction(val repository: SolanaRepository) : suspend (String) -> Any? {

  override suspend fun invoke(p1: String): Any? {
    return this.repository.getSolBalance(p1)
  }
}
