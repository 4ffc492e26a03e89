package app.grammar.coroutines

import android.util.Log
import app.logging.Logger2
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel

/**
 * Failure of the hearts request is logged under the LMS tag and never reaches the caller.
 */
internal suspend fun GrammarGameViewModel.onRestoreClick() {
    kotlin.runCatching { gameRepository.requestHearts() }
        .onFailure {
            Logger2.tagged("LMS")
            Logger2.error(Log.getStackTraceString(it))
        }
}
