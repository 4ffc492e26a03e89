package app.topup

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import app.util.intents.openUrl

class TopUpResultCollector(
    private val context: Context,
    private val topUpSheetState: ModalBottomSheetState,
) : suspend (TopUpWalletEvent) -> Unit {
    /**
     * The card provider's page opens in the browser, and a dismiss hides the top-up sheet, which
     * closes the screen.
     */
    override suspend fun invoke(event: TopUpWalletEvent) {
        when (event) {
            is TopUpWalletEvent.Browse -> openUrl(context, event.url, false)
            is TopUpWalletEvent.Dismiss -> TopUpSheetCloseTask(topUpSheetState)()
        }
    }
}
