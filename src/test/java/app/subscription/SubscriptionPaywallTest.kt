package app.subscription

import account.TestNetwork
import account.awaitMain
import account.collectEffects
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.subscription.view.restoreClick
import org.robolectric.RuntimeEnvironment
import activitytracking.ActivityProvider
import app.analytics.Analytics
import app.analytics4.PaywallAnalyticsLogger
import app.platform.AndroidStringResources
import app.profile.data.ProfileRepositoryImpl
import app.profile.mapping.ProfileMapperImpl
import app.profile.store.DataStoreProfileStore
import app.purchase.PopupSource
import app.subscription.api.SubscriptionApi
import app.subscription3.SubscriptionArg
import billing.period.ResourcePeriodFormatter
import com.example.englishapp.feature.profile.data.model.request.AuthPersonBody
import com.example.englishapp.feature.subscription.view.SubscriptionEffect
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import com.github.terrakok.cicerone.Cicerone
import com.selnodex.Selnodex
import dispatchers.DispatcherFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.ProfileInteractorImpl
import profile.api.ProfileApi
import subscription.CharacterRepositoryAdapter
import subscription.ConfigRepositoryAdapter
import subscription.PaywallListenerAdapter
import subscription.PaywallProductAdapter
import subscription.RestoreRepositoryAdapter

/** K1: the welcome paywall for a user who has not paid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionPaywallTest {

    @Test
    fun unpaidUserSeesSubscribeOfferAndRestoreFindsNoSubscription() {
        val context = RuntimeEnvironment.getApplication()
        val net = TestNetwork(context)
        // A signed-up account, so the subscription check is made for a real session
        val created = runBlocking { net.api<ProfileApi>().createAuthProfile(AuthPersonBody("paywall@example.com", "secret")) }
        net.tokenHelper.saveToken(created.ctoken)

        val dispatchers = DispatcherFactory()
        val repository = SubscriptionRepository(net.moshi, net.api<SubscriptionApi>(), ActivityProvider(), dispatchers, Selnodex)
        val resources = AndroidStringResources(context)
        val profiles = ProfileRepositoryImpl(net.api(), DataStoreProfileStore(context, net.moshi), ProfileMapperImpl(), dispatchers)
        val viewModel = SubscriptionViewModel(
            dispatchers,
            SavedStateHandle(mapOf("arg_subscription" to SubscriptionArg(PopupSource.Welcome))),
            ConfigRepositoryAdapter(repository),
            RestoreRepositoryAdapter(repository),
            PaywallProductAdapter(repository),
            PaywallListenerAdapter(repository),
            ProfileInteractorImpl(profiles),
            CharacterRepositoryAdapter(repository),
            ResourcePeriodFormatter(resources),
            resources,
            Cicerone.create().router,
            PaywallAnalyticsLogger(Analytics()),
        )

        // Opening the screen loads the paywall; the store offers no product to an unpaid user
        val effects = collectEffects(viewModel)
        awaitMain { viewModel.store.state.value.let { it.title != null && !it.isEmptyProgress } }
        val loaded = viewModel.store.state.value
        assertEquals("Learn English without limits", loaded.title)
        assertEquals("Subscribe", loaded.action)
        assertNull(loaded.product)
        assertFalse(loaded.isSubscribed)
        assertEquals(1, Selnodex.shownPaywalls.size)

        // Restore asks the backend, which knows no subscription: an error, still not subscribed
        restoreClick(viewModel)
        awaitMain { effects.isNotEmpty() }
        val effect = effects.single()
        assertEquals(SubscriptionEffect.SubscriptionError(context.getString(org.letmespeak.R.string.subscription_error_description)), effect)
        assertFalse(viewModel.store.state.value.isSubscribed)
        net.backend.stop()
    }
}
