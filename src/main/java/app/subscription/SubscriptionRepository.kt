package app.subscription

import com.selnodex.Selnodex
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexProfileParameters
import com.example.englishapp.feature.subscription.data.model.SubscriptionCharacterModel
import com.example.englishapp.feature.subscription.data.model.SubscriptionConfigModel
import app.subscription.api.SubscriptionApi
import app.subscription2.SubscriptionSelnodexModel
import dispatchers.DispatcherProvider
import activity.ActivityProvider
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.suspendCoroutine
import v40.f0_2
import n7.a_2
import n7.c_2
import n7.f_2
import n7.l_2
import n7.m_2
import n7.n_2
import o7.k_2

class SubscriptionRepository(
    private val moshi: f0_2,
    private val characterRepository: SubscriptionApi,
    private val currentActivityProvider: ActivityProvider,
    private val dispatcherProvider: DispatcherProvider,
    selnodex: Selnodex
) : ISubscriptionRepository {

    /**
     * Built on first use, so neither the fetch nor the scope runs until syncData or refresh is
     * called.
     */
    private val productsCache: l_2<Unit, SubscriptionSelnodexModel> by lazy {
        val fetcher = a_2(f_2(c_2 { _: Unit -> internalGetSubscription() }))
        k_2(dispatcherProvider.scope(), fetcher, null, m_2.a)
    }

    private val configJsonAdapter by lazy { moshi.a(SubscriptionConfigModel::class.java) }

    override fun parseSubscriptionConfig(jsonString: String): SubscriptionConfigModel? {
        // An empty string returns null without calling the adapter.
        return if (jsonString.isNotEmpty()) configJsonAdapter.a(jsonString) else null
    }

    override suspend fun fetchCharacter(): SubscriptionCharacterModel {
        return characterRepository.fetchSubscription()
    }

    override suspend fun fetchProfile(): SelnodexProfile = suspendCoroutine { continuation ->
        Selnodex.getProfile(ProfileCallback(continuation))
    }

    override fun logPaywallShown(paywall: SelnodexPaywall) {
        Selnodex.logShowPaywall(paywall, IgnoreLogPaywallErrors)
    }

    /**
     * With no current activity, error() throws IllegalStateException before any purchase starts.
     */
    override suspend fun makePurchase(product: SelnodexPaywallProduct): SelnodexProfile = suspendCoroutine { continuation ->
        Selnodex.makePurchase(
            currentActivityProvider.currentActivity() ?: error("Current activity is null"),
            product,
            callback = PurchaseCallback(continuation)
        )
    }

    /**
     * The cache is keyed by Unit, so there is only one entry, and refresh works on that same
     * entry.
     */
    override suspend fun syncData(): Any = n_2.b(productsCache, Unit)

    override fun updateProfile(params: SelnodexProfileParameters) {
        Selnodex.updateProfile(params, IgnoreUpdateProfileErrors)
    }

    override suspend fun refresh() {
        productsCache.c(Unit)
    }

    /**
     * Runs the steps one after another. Products need the paywall first, so that order must stay.
     * A failed step throws SelnodexErrorException and skips the rest.
     */
    private suspend fun internalGetSubscription(): SubscriptionSelnodexModel {
        val profile = coroutineScope { fetchProfile() }
        val paywall = coroutineScope {
            suspendCoroutine<SelnodexPaywall> { c ->
                Selnodex.getPaywall(
                    "com.letmespeak.android.selnodex.siPaywal",
                    callback = PaywallCallback(c)
                )
            }
        }
        val products = suspendCoroutine<List<SelnodexPaywallProduct>> { c ->
            Selnodex.getPaywallProducts(paywall, ProductsCallback(c))
        }
        return SubscriptionSelnodexModel(
            profile = profile,
            paywall = paywall,
            products = products
        )
    }
}
