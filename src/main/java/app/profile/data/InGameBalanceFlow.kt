/*
 * Exposes the delegate store-response flow as a plain balance flow: each collect wraps the
 * caller's collector in InGameBalanceCollector, so values arrive already unwrapped.
 */
package app.profile.data

import app.util.FilterDataOrErrorFlow
import com.dropbox.android.external.store4.StoreResponse
import com.example.englishapp.feature.profile.data.model.response.GetLstarsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InGameBalanceFlow(
    private val delegate: FilterDataOrErrorFlow<GetLstarsResponse>
) : Flow<GetLstarsResponse> {
    override suspend fun collect(
        collector: FlowCollector<GetLstarsResponse>
    ) {
        delegate.collect(InGameBalanceCollector(collector))
    }
}
