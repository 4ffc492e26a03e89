/*
 * Adapts a profile collector to accept store responses, forwarding each payload downstream.
 */
package app.profile.data

import com.dropbox.android.external.store4.StoreResponse
import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.flow.FlowCollector

class ProfileCollector(
    private val flowCollector: FlowCollector<ProfileModel>
) : FlowCollector<StoreResponse<ProfileModel>> {
    // Unwraps each store response into its data
    override suspend fun emit(value: StoreResponse<ProfileModel>) {
        // requireData throws on a response without data, and that exception escapes emit.
        flowCollector.emit(value.requireData())
    }
}
