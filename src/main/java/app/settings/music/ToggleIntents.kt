package app.settings.music

import app.settings3.SettingsMusicState
import com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/** The music-in-story switch's intent: stores the flag. */
class MusicEnabledIntent(private val model: SettingsMusicViewModel, private val enabled: Boolean) :
    suspend (SimpleSyntax<SettingsMusicState, Any>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<SettingsMusicState, Any>) = MusicInStoryCoroutine(model, enabled)()
}

/** The sounds-in-story switch's intent. */
class MusicToggleIntent(private val model: SettingsMusicViewModel, private val enabled: Boolean) :
    suspend (SimpleSyntax<SettingsMusicState, Any>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<SettingsMusicState, Any>) = SoundsInStoryCoroutine(model, enabled)()
}

/** The sounds-in-grammar switch's intent. */
class MusicSecondToggleIntent(private val model: SettingsMusicViewModel, private val enabled: Boolean) :
    suspend (SimpleSyntax<SettingsMusicState, Any>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<SettingsMusicState, Any>) = SoundsInGrammarCoroutine(model, enabled)()
}

/** The sounds-in-app switch's intent. */
class MusicThirdToggleIntent(private val model: SettingsMusicViewModel, private val enabled: Boolean) :
    suspend (SimpleSyntax<SettingsMusicState, Any>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<SettingsMusicState, Any>) = SoundsInAppCoroutine(model, enabled)()
}
