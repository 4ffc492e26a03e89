/*
 * Drives the create-account view model through Orbit intents against a TestNetwork backend, while
 * a stub Cicerone navigator records every router command. A login that is not an e-mail must set
 * the error flag and cause no navigation. A padded valid e-mail must then cause exactly one
 * Forward to the profile-choice screen and leave an auth token saved.
 */
package app.auth.create

import account.TestNetwork
import account.awaitMain
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.profile.data.ProfileRepositoryImpl
import app.profile.mapping.ProfileMapperImpl
import app.profile.store.DataStoreProfileStore
import com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dispatchers.DispatcherFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository2.RepositoryHolder

/** Creating an account by e-mail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateAccountTest {

    @Test
    fun invalidEmailShowsErrorValidOneCreatesAccountAndOpensProfiles() {
        val context = RuntimeEnvironment.getApplication()
        val net = TestNetwork(context)
        // Receives every router command; an empty list means no screen change happened.
        val applied = mutableListOf<Command>()
        val cicerone = Cicerone.create()
        // Installed before any intent runs, so the router's commands reach the recorder.
        cicerone.getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { applied += commands }
        })
        val repository = ProfileRepositoryImpl(net.api(), DataStoreProfileStore(context, net.moshi), ProfileMapperImpl(), DispatcherFactory())
        // Shares net.tokenHelper with the test, so the final token check reads what the view model
        // saved.
        val viewModel = CreateAccountViewModel(SavedStateHandle(), net.tokenHelper, RepositoryHolder(repository), Analytics(), cicerone.router)
        // Submits login and then password as two intents, each applying its action in that
        // intent's own scope.
        fun type(email: String, password: String) {
            viewModel.intent { OnLoginChangedAction(viewModel, email)(this) }
            viewModel.intent { OnPasswordChangedAction(viewModel, password)(this) }
        }

        // Not an e-mail: the form shows its error and nothing is sent
        type("new-learner", "secret")
        viewModel.intent { OnCreateClickedAction(viewModel)(this) }
        awaitMain { viewModel.store.state.value.isError }
        // The rejected form gives the error state without any router command.
        assertTrue(applied.isEmpty())

        // A valid e-mail and password: the account is created, its token kept, the profile list opens
        type(" new@example.com ", "secret")
        // This login has spaces around it, so success here shows they do not block account
        // creation.
        viewModel.intent { OnCreateClickedAction(viewModel)(this) }
        // Waits on navigation rather than state, since success shows as a router command.
        awaitMain { applied.isNotEmpty() }
        // single() also fails if more than one command was issued.
        assertEquals("app.navigation.ChooseProfileScreenFactory", ((applied.single() as Forward).screen as FragmentScreen).screenKey)
        assertTrue(!net.tokenHelper.getAuthToken().isNullOrEmpty())
        // Stops the backend so it does not outlive the test.
        net.backend.stop()
    }
}
