package app.profile.data

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.FlowCollector

class ProfileMapCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<StoreResponse<T>> {
    /**
     * Only the payload from requireData() is passed on; the wrapper is dropped.
     */
    override suspend fun emit(value: StoreResponse<T>) {
        downstream.emit(value.requireData())
    }

}
