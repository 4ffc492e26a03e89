/*
 * Resolves the profile's status, and only when it is Expired builds a paywall flow for the popup
 * source and navigates to it through the result bus. The Boolean tells the caller whether that
 * navigation happened.
 */
package app.profile.purchase

import app.paywall.PaywallFlowSource
import app.purchase.PopupSource
import com.example.englishapp.feature.profile.business.model.ProfileModel
import navigation.ResultBus
import profile2.ProfileStatus
import profile2.ProfileStatusResolver

class VisaExpiryPurchaseChecker(
    private val checkProfileVisaExpired: ProfileStatusResolver,
    private val getPurchaseScreenUseCase: PaywallFlowSource,
    private val navigator: ResultBus,
) : PurchaseVisibilityChecker {
    override fun showPurchaseIfExpired(profile: ProfileModel, source: PopupSource): Boolean {
        // Any status other than Expired (the resolver gives Success) opens nothing.
        return when (checkProfileVisaExpired.resolveStatus(profile)) {
            ProfileStatus.Expired -> {
                // Navigation is requested before returning true, so a true result means the flow
                // has already been handed to the bus.
                navigator.navigateTo(getPurchaseScreenUseCase.createFlow(source))
                true
            }

            else -> false
        }
    }
}
