package otherauth.view

import app.dialogue.player.DialogPlayer
import app.model.marker.Marker
import app.navigation.ScreenActions
import app.navigation.event.NavigationEvent
import com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

internal class EmailClickAction(
    private val viewModel: OtherAuthViewModel,
) {

    /**
     * The cast requires authHelper to be a DialogPlayer. The screen is dismissed before navigation
     * to the email flow is posted.
     */
    suspend operator fun invoke(scope: StoreScope) {
        (viewModel.authHelper as DialogPlayer).playRecognitionTap()
        scope.postSideEffect(Marker.EmptyMarker.instance)
        viewModel.router.post(
            NavigationEvent.create(null, ScreenActions.instance.openEmail(), 3),
        )
    }
}
