/*
 * Turns the error reason passed to the error-contract screen into a localized title and
 * description, then builds the store with that pair as its initial state. The reason comes from
 * the argument saved under "arg_error_contract", and its optional data field is used only for the
 * previous-contract timer. Both strings are resolved once, when the ViewModel is created, not when
 * the screen is drawn.
 */
package com.example.englishapp.feature.scholarship.contract.error.view

import android.text.format.DateUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.error.ContractState
import app.error.ErrorContractState
import app.error2.ErrorContractArg
import app.mvi.StoreOwner
import app.platform.StringResources
import storage.StoreFactory
import org.letmespeak.R

class ErrorContractViewModel(
    savedStateHandle: SavedStateHandle,
    private val resourceService: StringResources
) : ViewModel(), StoreOwner<ErrorContractState, ContractState> {

    /**
     * The store initializer forces this, so a missing argument throws IllegalArgumentException
     * while the ViewModel is being constructed.
     */
    private val argsLazy: Lazy<ErrorContractArg> = lazy {
        requireNotNull(savedStateHandle.get<ErrorContractArg>("arg_error_contract"))
    }

    override val store = run {
        // Reasons are matched as exact, case-sensitive strings, and each branch yields a
        // title-to-description pair that is split into its two parts here.
        val (title, description) = when (argsLazy.value.reason) {
            "NoSlot" -> {
                resourceService.getString(R.string.scholarship_contract_error_no_slot_title) to
                        resourceService.getString(R.string.scholarship_contract_error_no_slot_description)
            }
            "NoContracts" -> {
                resourceService.getString(R.string.scholarship_contract_error_no_contracts_title) to
                        resourceService.getString(R.string.scholarship_contract_error_no_contracts_description)
            }
            "AlreadyHaveActiveContract" -> {
                resourceService.getString(R.string.scholarship_contract_error_already_have_active_contract_title) to
                        resourceService.getString(R.string.scholarship_contract_error_already_have_active_contract_description)
            }
            "NotVerifiedEmail" -> {
                resourceService.getString(R.string.scholarship_contract_error_not_verified_email_title) to
                        resourceService.getString(R.string.scholarship_contract_error_not_verified_email_description)
            }
            "PreviousContractTimer" -> {
                // The data is read as a number of seconds and formatted as MM:SS or H:MM:SS, so
                // "3725" becomes "1:02:05"; null or non-numeric data leaves this null.
                val dateAndTime = argsLazy.value.data
                    ?.toLongOrNull()
                    ?.let(DateUtils::formatElapsedTime)

                resourceService.getString(R.string.scholarship_contract_error_previous_contract_timer_title) to
                        resourceService.getStringFormatted(
                            resId = R.string.scholarship_contract_error_previous_contract_timer_description,
                            dateAndTime.orEmpty()
                        )
            }
            "NoContractsRarity" -> {
                resourceService.getString(R.string.scholarship_contract_error_no_contracts_rarity_title) to
                        resourceService.getString(R.string.scholarship_contract_error_no_contracts_rarity_description)
            }
            else -> {
                // Any reason not listed above, including a misspelled or differently cased one,
                // gets the default texts.
                resourceService.getString(R.string.scholarship_contract_error_default_title) to
                        resourceService.getString(R.string.scholarship_contract_error_default_description)
            }
        }

        StoreFactory.createStore(
            owner = this,
            initialState = ErrorContractState(
                source = title to description,
            ),
            savedStateHandle = savedStateHandle
        )
    }
}
