/*
 * Wraps one SoundPlayer as a no-argument function returning that same instance on each call.
 */
package com.example.englishapp.feature.chatbot.dialogue.view

import app.dialogue.player.SoundPlayer

internal class ValueSupplier(
    private val value: SoundPlayer
) : () -> SoundPlayer {

    override fun invoke(): SoundPlayer {
        return value
    }
}
