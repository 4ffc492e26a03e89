/*
 * Supplies a fresh MutableState holding false on each call.
 */
package app.chatbot.ui2

import androidx.compose.runtime.mutableStateOf

val falseStateInitializer = {
    mutableStateOf(false)
}
