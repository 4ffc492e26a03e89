package app.story.dialog

import app.di.AppComponent
import com.dropbox.android.external.store4.fresh
import country.CountryCodePicker
import dialogue2.TextType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import welcome.testkit.BackendRule
import welcome.testkit.signedInLearner

/**
 * A dialogue's start: a dialogue loaded by its order from the backend stand-in and turned into the phrases
 * the dialogue shows, by the learner's level and with the learner's name in its line.
 */
@RunWith(RobolectricTestRunner::class)
class StoryDialogMapperTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun phrasesShowByLevelWithTheLearnersName() = runBlocking {
        val state = backend.state
        val learner = signedInLearner(state)
        learner.nickname = "Kim"
        learner.languageLevel = "level_3"
        learner.nativeLanguage = "es"
        val context = RuntimeEnvironment.getApplication()
        val app = AppComponent.from(context)
        val profile = app.profileRepositoryProvider.get().profileStore.value.fresh(Unit)
        val dialog = AppComponent.getStoryDialogUseCaseProvider(app).get().invoke(2)
        val phrases = StoryDialogMapperImpl(app.platformApiProvider.get(), CountryCodePicker(context)).buildPhrases(profile, dialog)
        assertEquals(4, phrases.size)
        // At the top level the NPC's lines show as a sound visualizer, the learner's as text.
        assertEquals(listOf(TextType.Visualizer, TextType.TargetText), phrases.take(2).map { it.textType })
        assertEquals("My name is Kim", phrases[1].translations?.targetText)
    }
}
