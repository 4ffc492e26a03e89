package wallet3

import app.util.FilterDataOrErrorFlow
import com.dropbox.android.external.store4.StoreResponse
import app.wallet.model.WalletBalanceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BalanceFlow(private val upstream: FilterDataOrErrorFlow<WalletBalanceModel>) : Flow<WalletBalanceModel> {

  override suspend fun collect(collector: FlowCollector<WalletBalanceModel>) {
    upstream.collect(BalanceCollector(collector))
  }

  private class BalanceCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
      // Upstream values must be StoreResponse or this throws ClassCastException; the cast to T is
      // unchecked, so data() is not type-checked here.
      val data = (value as StoreResponse<*>).requireData() as T

      downstream.emit(data)
    }
  }
}
