/*
 * The lambda looks up the level argument on every call and throws if it is absent.
 */
package welcome.level

import androidx.lifecycle.SavedStateHandle
import app.welcome2.WelcomeLevelArg

internal fun WelcomeLevelArgProvider(savedState: SavedStateHandle) = {
    requireNotNull(savedState.get<WelcomeLevelArg>("arg_welcome_level"))
}
