package app.profile.data

import app.response.DataResponse
import kotlinx.coroutines.flow.FlowCollector

class ProfileMapCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<DataResponse<T>> {
    /**
     * Only the payload from data() is passed on; the wrapper is dropped.
     */
    override suspend fun emit(value: DataResponse<T>) {
        downstream.emit(value.data())
    }

}
