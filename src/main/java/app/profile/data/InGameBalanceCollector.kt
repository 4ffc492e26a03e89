/*
 * Adapts a balance-response collector to accept store responses, forwarding each payload
 * downstream.
 */
package app.profile.data

import com.dropbox.android.external.store4.StoreResponse
import com.example.englishapp.feature.profile.data.model.response.GetLstarsResponse
import kotlinx.coroutines.flow.FlowCollector

class InGameBalanceCollector(
    private val flowCollector: FlowCollector<GetLstarsResponse>
) : FlowCollector<StoreResponse<GetLstarsResponse>> {
    // Unwraps each store response into its data
    override suspend fun emit(value: StoreResponse<GetLstarsResponse>) {
        // requireData throws when a response carries no data, ending the collection with that
        // exception.
        flowCollector.emit(value.requireData())
    }
}
