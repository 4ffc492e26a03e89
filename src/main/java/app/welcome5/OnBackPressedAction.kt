/*
 * Handles a back press on the language screen by posting the WelcomeLanguageSelection.Empty side
 * effect and leaving the state unchanged.
 */
package app.welcome5

import app.welcome4.WelcomeLanguageSelection
import app.welcome4.WelcomeLanguageState
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

internal class OnBackPressedAction : ContainerAction<WelcomeLanguageState, WelcomeLanguageSelection, Unit>() {

    override suspend fun StoreScope<WelcomeLanguageState, WelcomeLanguageSelection>.invoke(param: Unit) {
        postSideEffect(WelcomeLanguageSelection.Empty)
    }

}
