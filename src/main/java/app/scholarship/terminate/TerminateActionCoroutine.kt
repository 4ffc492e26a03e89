package app.scholarship.terminate

import android.util.Log
import app.wallet.source.WalletDataSourceImpl as ContractInteractorImpl
import app.nft.NftArg
import app.terminate.ContractState
import app.terminate.TerminateContractState
import com.example.englishapp.feature.scholarship.contract.terminate.view.TerminateContractViewModel
import com.example.englishapp.feature.scholarship.data.request.TerminateBody
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

suspend fun StoreScope<TerminateContractState, ContractState>.terminateAction(viewModel: TerminateContractViewModel) {
    // runCatching also catches a failed cast of the args or repository, so those errors are logged
    // here and not rethrown; only a cancellation is.
    runCatching {
        val args = viewModel.argsLazy.value as NftArg
        (viewModel.repository as ContractInteractorImpl).storage.service.terminateContract(TerminateBody(listOf(args.nft)))
    }.onSuccess {
        // Active is only reached when the terminate call returns without throwing.
        postSideEffect(ContractState.Active)
    }.onFailure {
        if (it is CancellationException) throw it
        // log the failure under the "LMS" tag
        Timber.tag("LMS")
        Timber.e(Log.getStackTraceString(it))
        // A failed terminate closes the dialog as its close button does; the parent is not told.
        postSideEffect(ContractState.Idle)
    }
}
