/*
 * Requests a heart restore from the repository, and any exception is caught and its stack trace
 * logged under the LMS tag instead of propagating.
 */
package app.grammar.coroutines

import android.util.Log
import logging.Logger
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel

internal suspend fun GrammarGameViewModel.onRestoreClick() {
    kotlin.runCatching { gameRepository.requestHearts() }
        .onFailure {
            Logger.tag("LMS")
            Logger.error(Log.getStackTraceString(it))
        }
}
