/*
 * Builds the welcome flow's real state and dialogue player on a Robolectric application and
 * records every router command for tests to inspect. A navigator set in init appends each command
 * the router issues to commands. Tests run queued main-thread work with idleUntil or idle, then
 * read the last Forward screen through lastForward or look for a Back through wentBack.
 * welcomePrefs and welcomeState share one SharedPreferences file.
 */
package welcome.testkit

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.dialogue.cache.AudioFetcher
import app.dialogue.player.DialogPlayer
import app.settings4.MusicSettingsGate
import app.welcome.WelcomeStateImpl
import audio2.AudioSettings
import flags.BooleanFlags
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dispatchers.DispatcherFactory
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import welcome.store.SharedPrefsWelcomePrefs

/** The app's real collaborators for the welcome view models, on a Robolectric application. */
class WelcomeTestKit {
    val context: Context = RuntimeEnvironment.getApplication()
    val router = Router()
    val commands = mutableListOf<Command>()
    val welcomePrefs = SharedPrefsWelcomePrefs(context.getSharedPreferences("welcome_test", Context.MODE_PRIVATE))
    val welcomeState = WelcomeStateImpl(welcomePrefs)
    val dialogPlayer = DialogPlayer(
        context,
        // Sounds off, so the tap sound is skipped.
        MusicSettingsGate(SoundsOff),
        DispatcherFactory(),
        object : AudioFetcher {
            // The fetcher downloads nothing and gives back the URL unchanged as its local copy.
            override suspend fun download(url: String) = Unit
            override fun getLocalUrl(url: String) = url
        },
    )

    init {
        // Once the holder has this navigator, each batch of router commands is appended to
        // commands in the order issued.
        Cicerone.create(router).getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                this@WelcomeTestKit.commands += commands
            }
        })
    }

    /** Runs queued main-thread work (intents, router commands) until [done] or a time limit. */
    fun idleUntil(done: () -> Boolean) {
        // This is a 15-second wall-clock limit. If done never turns true, the method still returns
        // normally, so the caller must check the outcome.
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            // Also moves the main looper's clock on, so delays in intents run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // The real-time pause lets work on other threads post to the main looper before the
            // next pass.
            Thread.sleep(10)
        }
        // Runs whatever the last pass left queued.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Runs 20 rounds of draining the main looper, each with a 10 ms pause, without moving the
     * looper clock forward, so delayed tasks stay queued.
     */
    fun idle() = repeat(20) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }

    /** The screen the router last moved forward to: its fragment class name and arguments. */
    fun lastForward(): Opened {
        // If no Forward arrives before the time limit, last() on the next line throws
        // NoSuchElementException.
        idleUntil { commands.any { it is Forward } }
        val screen = commands.filterIsInstance<Forward>().last().screen as FragmentScreen
        var name = ""
        // The factory records the requested class name and returns a plain Fragment, so the target
        // fragment is never built. Arguments the screen sets end up on that plain Fragment.
        val fragment = screen.createFragment(object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
                name = className
                return Fragment()
            }
        })
        // An empty name means the screen made its fragment without the factory, so that fragment's
        // own class is used. A fragment with no arguments reports an empty Bundle.
        return Opened(name.ifEmpty { fragment.javaClass.name }, fragment.arguments ?: Bundle())
    }

    /**
     * Checks only the commands recorded so far without idling, so run idle or idleUntil first.
     */
    fun wentBack() = commands.any { it is Back }

    class Opened(val fragment: String, val arguments: Bundle)
}

/** Audio settings with every sound off. */
private object SoundsOff : AudioSettings {
    override fun isMusicInStory() = false
    override fun isMusicInGrammarCached() = false
    override fun setSoundsInApp(enabled: Boolean) = Unit
    override fun isSoundsInGrammarCached() = false
    override fun isSoundsInGrammar() = false
    override fun setSoundsInGrammarCached(enabled: Boolean) = Unit
    override fun setSoundsInStory(enabled: Boolean) = Unit
    override fun isMusicInGrammar() = false
    override fun setMusicInGrammar(enabled: Boolean) = Unit
    override fun setMusicInGrammarCached(enabled: Boolean) = Unit
    /**
     * Any caller of snapshot gets UnsupportedOperationException.
     */
    override fun snapshot(): BooleanFlags = throw UnsupportedOperationException()
    override fun isSoundsInApp() = false
    override fun setMusicInStory(enabled: Boolean) = Unit
    override fun setSoundsInGrammar(enabled: Boolean) = Unit
    override fun isSoundsInStory() = false
}
