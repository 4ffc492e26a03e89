package translate

import app.di.AppComponent
import com.dropbox.android.external.store4.fresh
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import welcome.testkit.BackendRule
import welcome.testkit.signedInLearner

/**
 * A phrase translated between English and the learner's native language by the app's translator,
 * its Google Translate call pointed at the backend stand-in by the setting app.translate.url.
 */
@RunWith(RobolectricTestRunner::class)
class TranslateUseCaseTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun start() {
        // Set before the test body builds the translator through AppComponent.
        System.setProperty("app.translate.url", backend.url)
    }

    @After
    fun stop() {
        System.clearProperty("app.translate.url")
    }

    @Test
    fun phraseIsTranslatedBothWaysInTheLearnersLanguage() = runBlocking {
        val state = backend.state
        val profile = signedInLearner(state)
        profile.nativeLanguage = "es"
        val app = AppComponent.from(RuntimeEnvironment.getApplication())
        app.profileRepositoryProvider.get().profileStore.value.fresh(Unit)
        val translator = AppComponent.getTranslateUseCase(app)
        // translateFromEn goes into the learner's language, and translateToEn comes back from it.
        assertEquals("dónde está el estación?", translator.translateFromEn("Where is the station?"))
        assertEquals("thank you, good morning", translator.translateToEn("gracias, bueno mañana"))
    }
}
