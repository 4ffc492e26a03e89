/*
 * Handles the close tap by posting the empty marker side effect, which the fragment's observer
 * turns into a dismiss request.
 */
package otherauth.view

import app.model.marker.Marker
import app.model.marker.MarkerParcel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

internal class CloseClickAction {

    suspend operator fun invoke(scope: StoreScope<MarkerParcel, Marker>) {
        scope.postSideEffect(Marker.EmptyMarker)
    }

}
