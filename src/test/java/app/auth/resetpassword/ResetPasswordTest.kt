/*
 * Checks the reset-password view model against TestNetwork, after first creating one account
 * through ProfileApi. Three submits cover a malformed e-mail, an e-mail the backend refuses, and
 * the existing account. Each outcome is seen in one of three places: the state's error text, the
 * EventChannels bus collected into sentTo, or the commands recorded by a stub navigator.
 */
package app.auth.resetpassword

import account.TestNetwork
import account.awaitMain
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.events.EventChannels
import app.platform.AndroidStringResources
import app.profile.data.ProfileRepositoryImpl
import app.profile.mapping.ProfileMapperImpl
import app.profile.store.DataStoreProfileStore
import com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel
import com.example.englishapp.feature.profile.data.model.request.AuthPersonBody
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import dispatchers.DispatcherFactory
import errors.ErrorParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.api.ProfileApi
import org.orbitmvi.orbit.syntax.simple.intent
import repository2.RepositoryHolder

/** Asking for a password reset e-mail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResetPasswordTest {

    @Test
    fun resetChecksTheEmailAsksTheBackendAndReturnsToLogin() {
        val context = RuntimeEnvironment.getApplication()
        val net = TestNetwork(context)
        // Runs blocking so the account exists before the last submit needs it.
        runBlocking { net.api<ProfileApi>().createAuthProfile(AuthPersonBody("reset@example.com", "secret")) }
        val applied = mutableListOf<Command>()
        val cicerone = Cicerone.create()
        cicerone.getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { applied += commands }
        })
        val bus = EventChannels()
        val sentTo = mutableListOf<String>()
        // Starts before any submit so the bus event sent on success is collected; it runs on the
        // main looper, which awaitMain lets progress.
        CoroutineScope(Dispatchers.Main).launch { bus.events.collect { sentTo += it } }
        val repository = ProfileRepositoryImpl(net.api(), DataStoreProfileStore(context, net.moshi), ProfileMapperImpl(), DispatcherFactory())
        val viewModel = NewResetPasswordViewModel(
            SavedStateHandle(), RepositoryHolder(repository), ErrorParser(net.moshi), AndroidStringResources(context),
            Analytics(), bus, cicerone.router,
        )
        // Passes the intent's own scope (this) into ResetPasswordSubmit.
        fun submit(email: String) { viewModel.intent { ResetPasswordSubmit(viewModel, email, this) } }

        // Not an e-mail: an error, and nothing is sent
        submit("not-an-email")
        awaitMain { viewModel.store.state.value.error != null }
        // Checked after waiting for any error, because its exact text is what this step proves.
        assertEquals("Enter a valid e-mail address.", viewModel.store.state.value.error)

        // An e-mail with no account: the backend refuses, the screen says so
        submit("nobody@example.com")
        // Waits for this exact text rather than any error, because the earlier validation error is
        // still in state and would satisfy a non-null check at once.
        awaitMain { viewModel.store.state.value.error == "There is no account with this e-mail." }

        // The account's e-mail: the login screen gets it on the bus and the screen closes
        submit("reset@example.com")
        // Waits for both, since the bus event and the Back command may arrive in either order.
        awaitMain { sentTo.isNotEmpty() && applied.isNotEmpty() }
        // Comparing the whole list shows the two failed submits put nothing on the bus.
        assertEquals(listOf("reset@example.com"), sentTo)
        // single() shows Back was the only navigation, so neither failure moved the screen.
        assertTrue(applied.single() is Back)
        net.backend.stop()
    }
}
