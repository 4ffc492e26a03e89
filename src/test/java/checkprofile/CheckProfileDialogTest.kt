package checkprofile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.event.MainEventBus
import app.exit.ExitAction
import app.paywall.PaywallFlow
import app.platform.AndroidStringResources
import app.purchase.error.PurchaseError
import app.wallet4.WalletAnalyticsLogger
import backend.BackendServer
import com.example.englishapp.feature.main.view.MainActivity
import com.example.englishapp.feature.profile.check.view.CheckProfileViewModel
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import profile.CheckProfileArg
import remote.RemoteRepository
import stand.StandRepository

/**
 * C7 over the running app. The dialog's view model is handed in by the test: the app cannot build
 * it yet (its exit use case and wallet analytics need the wallet part), so those two record calls.
 */
@RunWith(RobolectricTestRunner::class)
class CheckProfileDialogTest {
    private lateinit var backend: BackendServer
    private lateinit var activity: MainActivity
    private val calls = mutableListOf<String>()
    private val commands = mutableListOf<Command>()

    @Before
    fun start() {
        backend = BackendServer.start()
        System.setProperty(StandRepository.PROPERTY, backend.url)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty(StandRepository.PROPERTY)
    }

    private fun <T> recorder(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> calls += m.name; Unit })

    private fun show(error: PurchaseError): View {
        val router = Cicerone.create().apply {
            getNavigatorHolder().setNavigator(object : Navigator {
                override fun applyCommands(commands: Array<out Command>) { this@CheckProfileDialogTest.commands += commands }
            })
        }.router
        val arg = bundleOf("arg_check_profile" to CheckProfileArg(error))
        val viewModel = CheckProfileViewModel(
            AndroidStringResources(activity), AppComponent.getProfileRepositoryImpl(AppComponent.from(activity)),
            recorder(ExitAction::class.java), PaywallFlow(RemoteRepository(FirebaseRemoteConfig.getInstance())),
            MainEventBus(), router, recorder(WalletAnalyticsLogger::class.java), SavedStateHandle(mapOf("arg_check_profile" to CheckProfileArg(error))),
        )
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                @Suppress("UNCHECKED_CAST")
                if (f is CheckProfileDialog) ViewModelProvider(f.viewModelStore, object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
                })[CheckProfileViewModel::class.java]
            }
        }, false)
        CheckProfileDialog().apply { arguments = arg }.show(activity.supportFragmentManager, "check")
        waitFor { activity.supportFragmentManager.findFragmentByTag("check")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("check")!!.requireView()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun tapSelect(view: View) {
        view.findViewById<View>(R.id.btnSelect).findViewById<View>(R.id.tvTitle).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("check") == null && commands.isNotEmpty() }
    }

    @Test
    fun expiredVisaOffersTheCharacterPurchase() {
        val view = show(PurchaseError.VisaExpired)
        waitFor { view.findViewById<View>(R.id.tvDescription).let { (it as TextView).text.isNotEmpty() } }
        assertEquals(activity.getString(R.string.user_visa_expired_title), text(view, R.id.tvTitle))
        assertEquals(activity.getString(R.string.user_visa_expired_description), text(view, R.id.tvDescription))
        assertTrue(calls.contains("logVisaExpiredPopup"))

        // The paywall type is not "subs" (remote config default), so the character purchase opens
        tapSelect(view)
        assertEquals("app.navigation.PurchaseCharacterScreenFactory", ((commands.single() as Forward).screen as FragmentScreen).screenKey)
    }

    @Test
    fun slotProblemChoosesAnotherCharacterFromMain() {
        val view = show(PurchaseError.SlotProblem)
        waitFor { text(view, R.id.tvTitle) == activity.getString(R.string.user_slot_problem_title) }
        assertTrue(!calls.contains("logVisaExpiredPopup"))

        tapSelect(view)
        assertTrue(calls.contains("clear"))
        assertEquals("app.navigation.MainHostScreen", (commands.filterIsInstance<Replace>().single().screen as FragmentScreen).screenKey)
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("timed out", condition())
    }
}
