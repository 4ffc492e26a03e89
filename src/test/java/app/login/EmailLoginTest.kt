package app.login

import account.TestNetwork
import account.awaitMain
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.events.EventChannels
import app.platform.AndroidStringResources
import app.profile.data.ProfileRepositoryImpl
import app.profile.mapping.ProfileMapperImpl
import app.profile.model.ProfileListItem
import app.profile.store.DataStoreProfileStore
import app.profile.visa.ProfileVisaProvider
import app.schedule.ProfileNotifier
import auth3.TokenRepositoryImpl
import com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.data.model.request.AuthPersonBody
import com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import dispatchers.DispatcherFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.api.ProfileApi
import profile.args.ChooseProfileArgs
import profile.usecase.ProfileListUseCase
import profile2.ProfileSubscriptionChecker
import profile2.ProfileUseCase
import repository2.RepositoryHolder
import stand.StandRepository

/** C3 e-mail login, then C6 choosing the learner profile, which opens the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailLoginTest {

    @Test
    fun loginWithEmailOpensProfileListAndChoosingAProfileOpensMain() {
        val context = RuntimeEnvironment.getApplication()
        val net = TestNetwork(context)
        runBlocking { net.api<ProfileApi>().createAuthProfile(AuthPersonBody("learner@example.com", "secret")) }
        val applied = mutableListOf<Command>()
        val cicerone = Cicerone.create()
        cicerone.getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { applied += commands }
        })
        val dispatchers = DispatcherFactory()
        val repository = ProfileRepositoryImpl(net.api(), DataStoreProfileStore(context, net.moshi), ProfileMapperImpl(), dispatchers)
        val useCase = ProfileListUseCase(repository, dispatchers)
        val login = NewLoginViewModel(SavedStateHandle(), useCase, Analytics(), EventChannels(), net.tokenHelper, cicerone.router)

        // A wrong password: the backend refuses and the form shows the error
        login.onSubmit("learner@example.com", "wrong")
        awaitMain { login.store.state.value.isError }
        assertTrue(applied.isEmpty())

        // The right one: the token is kept and the profile list opens with the account's profiles
        login.onSubmit("learner@example.com", "secret")
        awaitMain { applied.isNotEmpty() }
        val forward = applied.single() as Forward
        assertEquals("app.navigation.ChooseProfileScreenFactory", (forward.screen as FragmentScreen).screenKey)
        assertFalse(login.store.state.value.isError)
        assertTrue(!net.tokenHelper.getAuthToken().isNullOrEmpty())

        // The profile list loads the account's characters; choosing one opens the main screen
        val notifier = object : ProfileNotifier { override fun schedule(profile: ProfileModel?) = Unit }
        val list = ProfileListViewModel(
            SavedStateHandle(mapOf("arg_choose_profile" to ChooseProfileArgs(null, 1))),
            dispatchers, net.tokenHelper, ProfileUseCase(repository, Analytics(), notifier), TokenRepositoryImpl(repository), useCase,
            profile.ProfileInteractorImpl(repository), ProfileVisaProvider(AndroidStringResources(context), ProfileSubscriptionChecker()),
            Analytics(), RepositoryHolder(repository), StandRepository(context.getSharedPreferences("s", 0), net.backend.url + "/"), cicerone.router,
        )
        list.onViewCreated()
        awaitMain { list.store.state.value.items.any { it is ProfileListItem.ProfileItem } }
        val profile = list.store.state.value.items.filterIsInstance<ProfileListItem.ProfileItem>().first().response
        list.onChooseProfile(profile)
        // newRootScreen: back to the root, then replace it with the main host
        awaitMain { applied.any { it is Replace } || list.store.state.value.errorMessage != null }
        assertEquals(null, list.store.state.value.errorMessage)
        assertTrue(applied[1] is BackTo && (applied[1] as BackTo).screen == null)
        assertEquals("app.navigation.MainHostScreen", ((applied[2] as Replace).screen as FragmentScreen).screenKey)
        assertEquals(profile.id, net.tokenHelper.getProfileId())
        net.backend.stop()
    }
}
