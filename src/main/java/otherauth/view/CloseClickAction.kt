package otherauth.view

import app.model.marker.Marker
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

internal class CloseClickAction {

    /**
     * The fragment observer turns this marker into a dismissal through the hosting activity.
     */
    suspend operator fun invoke(scope: StoreScope) {
        scope.postSideEffect(Marker.EmptyMarker.instance)
    }

}
