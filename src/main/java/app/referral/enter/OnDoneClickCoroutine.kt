/*
 * Activates a referral code. onDoneClick opens an intent that runs onActivateClick, which sends
 * the code to activateCode through requestFlow and collects every result it emits. A Success hands
 * result.value to handleData with this view model, a Failure calls handleError, and Loading
 * emissions are dropped.
 */
package app.referral.enter

import com.example.englishapp.feature.referral.data.model.request.ActivateCodeBody
import com.example.englishapp.feature.referral.enter.view.EnterCodeViewModel
import result.ActivateResult
import flows.requestFlow
import org.orbitmvi.orbit.syntax.simple.intent

fun EnterCodeViewModel.onDoneClick(code: String) = intent {
    onActivateClick(code)
}

private fun EnterCodeViewModel.onActivateClick(code: String) = intent {
    requestFlow {
        referralRepository.source.dataSource.activateCode(ActivateCodeBody(code))
    }
        .collect { result ->
            // Success and failure are each handled in an intent of their own
            when (result) {
                is ActivateResult.Success -> intent { handleData(this@onActivateClick, result.value) }

                is ActivateResult.Failure -> intent { handleError(this@onActivateClick) }

                is ActivateResult.Loading -> {}
            }
        }
}
