/*
 * Handles the email tap by playing the recognition tap through the auth helper, which must be a
 * DialogPlayer or the cast throws, then posting the empty marker and routing to the tutorial
 * screen.
 */
package otherauth.view

import app.dialogue.player.DialogPlayer
import app.model.marker.Marker
import app.model.marker.MarkerParcel
import app.navigation.TutorialScreen
import com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import router.DeferredFactory

internal class EmailClickAction(
    private val viewModel: OtherAuthViewModel,
) {

    suspend operator fun invoke(scope: StoreScope<MarkerParcel, Marker>) {
        (viewModel.authHelper as DialogPlayer).playRecognitionTap()
        scope.postSideEffect(Marker.EmptyMarker)
        viewModel.router.navigateTo(DeferredFactory.create(creator = TutorialScreen))
    }
}
