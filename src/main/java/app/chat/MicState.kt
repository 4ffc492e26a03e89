/*
 * Lists the microphone button's four display states, one per content branch.
 */
package app.chat

enum class MicState { Idle, Recording, Loading, Send }
