package app.util

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the store responses that carry data or an error; Loading and NoNewData are
 * dropped.
 */
class FilterDataOrErrorFlow<T>(
    private val upstream: Flow<StoreResponse<T>>
) : Flow<StoreResponse<T>> {
    override suspend fun collect(collector: FlowCollector<StoreResponse<T>>) {
        upstream.collect { response ->
            if (response is StoreResponse.Data || response is StoreResponse.Error) collector.emit(response)
        }
    }
}

fun <T> Flow<StoreResponse<T>>.asDataOrErrorFlow(): FilterDataOrErrorFlow<T> = FilterDataOrErrorFlow(this)
