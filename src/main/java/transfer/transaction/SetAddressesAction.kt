/*
 * Reducer step for any intent over SendTokenFromWalletViewState that replaces the state's token
 * addresses with the given list.
 */
package transfer.transaction

import keys.KeySource
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> SimpleSyntax<SendTokenFromWalletViewState, SE>.SetAddressesAction(
    addresses: List<KeySource.Other>,
) {
    reduce { state.copy(tokenAddresses = addresses) }
}
