package app.wordset.training

import orbit.syntax.StoreScope
import orbit.syntax.reduce
import com.example.englishapp.feature.wordset.training.view.CydeLixState
import kotlinx.coroutines.delay

internal class SentMessageCollector : suspend (StoreScope<CydeLixState>) -> Unit {

    override suspend fun invoke(it: StoreScope<CydeLixState>) {
        it.reduce { state.copy(messageSent = true) }
        // messageSent stays true for 1.5 seconds, then resets on its own.
        delay(1500)
        it.reduce { state.copy(messageSent = false) }
    }

}
