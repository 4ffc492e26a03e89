/*
 * Exposes a filtered store stream as plain profile models by wrapping each downstream collector in
 * ProfileMapCollector.
 */
package app.profile.data

import app.util.FilterDataOrErrorFlow
import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileRequestFlow(
    private val source: FilterDataOrErrorFlow<ProfileModel>,
) : Flow<ProfileModel> {
    override suspend fun collect(collector: FlowCollector<ProfileModel>) {
        // Each response the source emits is unwrapped before it reaches the caller.
        source.collect(ProfileMapCollector(collector))
    }

}
