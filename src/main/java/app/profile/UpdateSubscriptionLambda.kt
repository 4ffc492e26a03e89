/*
 * Adds the PurchaseCharacter action to the profile menu when the fetched subscription profile has
 * an active subscription; a failed fetch or no active subscription leaves the menu unchanged.
 */
package app.profile

import com.example.englishapp.feature.profile.view.ProfileViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce
import wallet2.CharacterAction

class UpdateSubscriptionLambda(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke(container: StoreScope<ProfileState, ProfileEvent>) {
        // The menu is read before the fetch, so the new list is built from this snapshot.
        val items = container.state.profileMenuItems
        runCatching {  viewModel.getSubscriptionProfile.fetchProfile()}
            .onSuccess {
                val isSubscription = it.subscriptions.values.any {sub -> sub.isActive}
                if(isSubscription){
                    val list = items + CharacterAction.PurchaseCharacter
                    container.reduce {
                        state.copy(profileMenuItems = list)
                    }
                }
            }
    }
}
