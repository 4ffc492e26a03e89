/*
 * Fills the check-profile state once from the first cached profile, choosing the title,
 * description and button texts by the purchase error in the arguments. A failed profile read is
 * only logged, and the state stays unchanged.
 */
package checkprofile

import android.util.Log
import app.purchase.error.PurchaseError
import com.example.englishapp.feature.profile.check.view.CheckProfileViewModel
import kotlinx.coroutines.flow.first
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import logging.Logger

fun CheckProfileViewModel.onViewReady() = intent {
    // first() takes one value and stops collecting; an empty flow or any thrown exception ends in
    // onFailure.
    runCatching { cacheProfileUseCase.observeProfile().first() }
        .onSuccess { cacheProfile ->
            if (args.value.state == PurchaseError.VisaExpired) walletAnalyticsInteractor.logVisaExpiredPopup()

            // Because the when is used as a value, it must cover every state the compiler knows
            // of. For example, WrongNftOwner picks the wrong-NFT-owner title and description
            // strings.
            val (titleRes, descriptionRes) = when (args.value.state) {
                // InnerError shares the slot problem texts.
                PurchaseError.SlotProblem,
                PurchaseError.InnerError,
                -> R.string.user_slot_problem_title to R.string.user_slot_problem_description

                PurchaseError.VisaExpired -> R.string.user_visa_expired_title to R.string.user_visa_expired_description
                PurchaseError.WrongNftOwner -> R.string.user_wrong_nft_owner_title to R.string.user_wrong_nft_owner_description
                PurchaseError.NoScolarship -> R.string.user_no_scolarship_title to R.string.user_no_scolarship_description
            }
            val button = if (args.value.state == PurchaseError.VisaExpired) {
                resourceService.getString(R.string.profile_purchase_character_title)
            } else {
                resourceService.getString(R.string.banned_select)
            }

            // A null cached profile leaves avatarUrl and rarity null, so the dialog hides the
            // rarity and shows the placeholder.
            reduce {
                state.copy(
                    title = resourceService.getString(titleRes),
                    description = resourceService.getString(descriptionRes),
                    avatarUrl = cacheProfile?.avatarUrl,
                    rarity = cacheProfile?.rarityTitle,
                    button = button,
                )
            }
        }
        .onFailure { error ->
            Logger.tag("AppError")
            Logger.error("Error getCacheProfile() ${Log.getStackTraceString(error)}")
        }
}
