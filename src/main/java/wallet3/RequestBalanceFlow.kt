package wallet3

import app.util.FilterDataOrErrorFlow
import com.dropbox.android.external.store4.StoreResponse
import app.wallet.model.WalletBalanceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestBalanceFlow(private val upstream: FilterDataOrErrorFlow<WalletBalanceModel>) : Flow<WalletBalanceModel> {

  override suspend fun collect(collector: FlowCollector<WalletBalanceModel>) {
    upstream.collect(RequestBalanceCollector(collector))
  }

  private class RequestBalanceCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
      // As in BalanceFlow, a value that is not a StoreResponse throws ClassCastException, and data()
      // reaches the collector without a type check.
      val data = (value as StoreResponse<*>).requireData() as T

      downstream.emit(data)
    }
  }
}
