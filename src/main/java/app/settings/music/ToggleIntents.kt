package app.settings.music

import app.settings3.SettingsMusicState
import com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/** A switch's intent: runs the coroutine that stores its flag. */
open class SwitchIntent(private val store: () -> Unit) : suspend (SimpleSyntax<SettingsMusicState, Any>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<SettingsMusicState, Any>) = store()
}

/** The music-in-story switch's intent. */
class MusicEnabledIntent(model: SettingsMusicViewModel, enabled: Boolean) : SwitchIntent(MusicInStoryCoroutine(model, enabled)::invoke)

/** The sounds-in-story switch's intent. */
class MusicToggleIntent(model: SettingsMusicViewModel, enabled: Boolean) : SwitchIntent(SoundsInStoryCoroutine(model, enabled)::invoke)

/** The sounds-in-grammar switch's intent. */
class MusicSecondToggleIntent(model: SettingsMusicViewModel, enabled: Boolean) : SwitchIntent(SoundsInGrammarCoroutine(model, enabled)::invoke)

/** The sounds-in-app switch's intent. */
class MusicThirdToggleIntent(model: SettingsMusicViewModel, enabled: Boolean) : SwitchIntent(SoundsInAppCoroutine(model, enabled)::invoke)
