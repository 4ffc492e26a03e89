package app.chatbot.dialogue3

import java.util.Locale
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>.setTranslateLocale(locale: String?) {
    // Falls back to the default locale when no tag is given or it cannot be parsed
    val sourceLang = runCatching { locale?.let { Locale(it) } }.getOrNull() ?: Locale.getDefault()
    // The target is always English, whatever the source locale.
    val targetLang = Locale.ENGLISH
    reduce {
        state.copy(translateState = state.translateState.copy(sourceLang = sourceLang, targetLang = targetLang))
    }
}
