/*
 * Turns an indexed profile flow into a plain profile flow by wrapping the downstream collector, so
 * each emission drops its index and passes on in order. Nothing runs until the flow is collected.
 */
package profile2

import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileFlowCollector(
    val flow: Flow<IndexedValue<ProfileModel>>
) : Flow<ProfileModel> {
    override suspend fun collect(collector: FlowCollector<ProfileModel>) {
        flow.collect(ProfileFlowMapCollector(collector))
    }

    class ProfileFlowMapCollector(
        val collector: FlowCollector<ProfileModel>
    ) : FlowCollector<IndexedValue<ProfileModel>> {
        override suspend fun emit(value: IndexedValue<ProfileModel>) {
            collector.emit(value.value)
        }
    }
}
