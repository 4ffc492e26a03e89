/*
 * Returns the NftArg saved under "arg_terminate_contract", and requireNotNull throws
 * IllegalArgumentException when it is absent.
 */
package app.scholarship.terminate

import androidx.lifecycle.SavedStateHandle
import app.nft.NftArg

class TerminateArgumentProvider(private val savedStateHandle: SavedStateHandle) : () -> NftArg {
    override fun invoke(): NftArg = requireNotNull(savedStateHandle.get<NftArg>("arg_terminate_contract"))
}
