/*
 * Translation state: source defaults to the JVM's default Locale when built, target to English,
 * and translatedText starts null.
 */
package app.chatbot

import java.util.Locale

data class ChatBotTranslateState(
    val isProgress: Boolean = false,
    val text: String = "",
    val translatedText: String? = null,
    val sourceLang: Locale = Locale.getDefault(),
    val targetLang: Locale = Locale.ENGLISH
)
