package welcome.testkit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppComponent
import app.faq2.FaqViewReadyContinuation
import app.wordset.network.WordSetApi
import backend.BackendServer
import backend.Profile
import backend.State
import chain.ChainConfigImpl
import com.dropbox.android.external.store4.fresh
import com.example.englishapp.feature.main.view.MainActivity
import com.example.englishapp.feature.profile.data.model.request.CreateProfileBody
import com.example.englishapp.feature.wordset.data.model.request.FinishWordSetBody
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import profile.api.ProfileApi
import stand.StandRepository

// The UI tests' backend stand-in and their signed-in start.

/** The settings that point the app's backend, Solana RPC and FAQ page at the backend stand-in. */
private val backendSettings = listOf(StandRepository.PROPERTY, ChainConfigImpl.RPC_URL_PROPERTY, FaqViewReadyContinuation.URL_PROPERTY)

/** Starts the backend stand-in on [port] (0: a free one) and points the app at it; [stopBackend] undoes both. */
fun startBackend(port: Int = 0): BackendServer = BackendServer.start(port).also { b -> backendSettings.forEach { System.setProperty(it, b.url) } }

fun stopBackend(backend: BackendServer) {
    backend.stop()
    backendSettings.forEach { System.clearProperty(it) }
}

/**
 * The backend stand-in of each test ([startBackend] before the test's @Before, [stopBackend] after its @After);
 * with [compose], [restartComposeDispatcher] after each of the two.
 */
class BackendRule(private val compose: Boolean = false) : ExternalResource() {
    lateinit var server: BackendServer
    val state: State get() = server.state
    val url: String get() = server.url

    override fun before() {
        server = startBackend()
        if (compose) restartComposeDispatcher()
    }

    override fun after() {
        stopBackend(server)
        if (compose) restartComposeDispatcher()
    }
}

/** A new account signed up at the stand-in as user@example.com with the password secret1, and its one character, made at [createdAt]. */
fun State.newUser(createdAt: Long = now()): Profile {
    val account = newAccount().also { it.login = "user@example.com"; it.password = "secret1" }
    return Profile(newId(), account, 1, createdAt, content).also { account.profiles += it }
}

/** The app keeps a token of [profile]'s character at the stand-in: it is signed in as it. */
fun signIn(state: State, profile: Profile) =
    AppComponent.from(RuntimeEnvironment.getApplication()).tokenHelperProvider.get().saveToken(state.issueToken(profile.account, profile))

/** [signIn], the profile cached as the app does, then [beforeStart] and MainActivity started. */
fun launchSignedIn(state: State, profile: Profile, beforeStart: () -> Unit = {}): MainActivity {
    signIn(state, profile)
    runBlocking { AppComponent.from(RuntimeEnvironment.getApplication()).profileRepositoryProvider.get().profileStore.value.fresh(Unit) }
    beforeStart()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** The texts of the shown text views under [view]. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** A new account at the stand-in with one character, [signIn]: the app is signed in as it. */
fun signedInLearner(state: State): Profile = state.addProfile(state.newAccount()).also { signIn(state, it) }

/** The app signed in at the stand-in as a new guest who finished the first word set of the level test, its profile refreshed. */
fun guestWithAFinishedWordSet() {
    val app = AppComponent.from(RuntimeEnvironment.getApplication())
    val tokens = app.tokenHelperProvider.get()
    runBlocking {
        tokens.setAccessToken(app.retrofit.create(ProfileApi::class.java).createProfile(CreateProfileBody(tokens.getDeviceId())).token)
        val wordSets = app.retrofit.create(WordSetApi::class.java)
        val wordset = wordSets.getLexTest("1").single().wordsets!!.first()
        val ids = wordset.words!!.map { it.id }
        wordSets.finishWordSet(FinishWordSetBody(ids.joinToString(","), ids.size.toString(), "0", wordset.game_id, null, null, null, null))
        app.profileRepositoryProvider.get().refreshProfile().first()
    }
}
