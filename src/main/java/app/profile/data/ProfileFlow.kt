/*
 * Presents the delegate store-response flow as a profile flow; each collect wraps the caller's
 * collector in ProfileCollector so subscribers receive bare profile models.
 */
package app.profile.data

import app.util.FilterDataOrErrorFlow
import com.dropbox.android.external.store4.StoreResponse
import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileFlow(
    private val delegate: FilterDataOrErrorFlow<ProfileModel>
) : Flow<ProfileModel> {
    override suspend fun collect(
        collector: FlowCollector<ProfileModel>
    ) {
        delegate.collect(ProfileCollector(collector))
    }
}
