/*
 * Acts as a function that reads the screen argument from saved state under "arg_welcome_found" and
 * throws IllegalArgumentException when it is missing.
 */
package com.example.englishapp.feature.welcome.found.view

import androidx.lifecycle.SavedStateHandle
import app.welcome3.WelcomeFoundArg

class WelcomeFoundArgProvider(private val savedStateHandle: SavedStateHandle) : () -> WelcomeFoundArg {
    override operator fun invoke(): WelcomeFoundArg {
        return requireNotNull(savedStateHandle.get<WelcomeFoundArg>("arg_welcome_found"))
    }
}
