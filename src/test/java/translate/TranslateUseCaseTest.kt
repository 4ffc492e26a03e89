package translate

import app.di.AppComponent
import backend.BackendServer
import backend.Profile
import com.dropbox.android.external.store4.fresh
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stand.StandRepository

/**
 * D4: a phrase translated between English and the learner's native language by the app's translator,
 * its Google Translate call pointed at the backend stand-in by the setting app.translate.url.
 */
@RunWith(RobolectricTestRunner::class)
class TranslateUseCaseTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer.start()
        System.setProperty(StandRepository.PROPERTY, backend.url)
        System.setProperty("app.translate.url", backend.url)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(StandRepository.PROPERTY)
        System.clearProperty("app.translate.url")
    }

    @Test
    fun phraseIsTranslatedBothWaysInTheLearnersLanguage() = runBlocking {
        val state = backend.state
        val account = state.newAccount()
        val profile = Profile(state.newId(), account, 1, state.now(), state.content).also { account.profiles += it }
        profile.nativeLanguage = "es"
        val app = AppComponent.from(RuntimeEnvironment.getApplication())
        app.tokenHelperProvider.get().saveToken(state.issueToken(account, profile))
        app.profileRepositoryProvider.get().profileStore.value.fresh(Unit)
        val translator = AppComponent.getTranslateUseCase(app)
        assertEquals("dónde está el estación?", translator.translateFromEn("Where is the station?"))
        assertEquals("thank you, good morning", translator.translateToEn("gracias, bueno mañana"))
    }
}
