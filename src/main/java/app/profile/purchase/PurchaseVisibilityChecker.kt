/*
 * Decides whether a profile's status calls for the purchase screen, and returns whether it was
 * shown.
 */
package app.profile.purchase

import app.purchase.PopupSource
import com.example.englishapp.feature.profile.business.model.ProfileModel

interface PurchaseVisibilityChecker {
    fun showPurchaseIfExpired(profile: ProfileModel, source: PopupSource): Boolean
}
