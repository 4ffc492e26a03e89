package app.scholarship.terminate

import android.util.Log
import app.contract.ContractInteractorImpl
import app.nft.NftArg
import app.terminate.ContractState
import com.example.englishapp.feature.scholarship.contract.terminate.view.TerminateContractViewModel
import com.example.englishapp.feature.scholarship.data.request.TerminateBody
import orbit.syntax.b_2
import orbit.syntax.c
import timber.log.Timber

suspend fun b_2<*, ContractState>.terminateAction(viewModel: TerminateContractViewModel) {
    // runCatching also catches a failed cast of the args or repository, so those errors are logged
    // here and not rethrown.
    runCatching {
        val args = viewModel.argsLazy.value as NftArg
        (viewModel.repository as ContractInteractorImpl).repository.service.terminate(TerminateBody(listOf(args.nft)))
    }.onSuccess {
        // Active is only reached when the terminate call returns without throwing.
        c(ContractState.Active)
    }.onFailure {
        // log the failure under the "LMS" tag
        Timber.tag("LMS")
        Timber.e(Log.getStackTraceString(it))
    }
}
