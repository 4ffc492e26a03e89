/*
 * Implements the subscription repository over the Selnodex SDK, a Moshi adapter, a character API
 * and a lazily built Store4 store. Callback-based SDK calls become suspending functions through
 * suspendCoroutine and the callback classes, which resume with the value or throw
 * SelnodexErrorException. The store's fetcher runs internalGetSubscription, which loads the
 * profile, then the paywall, then its products. syncData forces a new fetch through the store, and
 * refresh drops the stored entry. Logging a paywall and updating the profile pass callbacks that
 * discard errors.
 */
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
import activitytracking.ActivityProvider
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.fresh
import com.squareup.moshi.Moshi
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.suspendCoroutine

class SubscriptionRepository(
    private val moshi: Moshi,
    private val characterRepository: SubscriptionApi,
    private val currentActivityProvider: ActivityProvider,
    private val dispatcherProvider: DispatcherProvider,
    selnodex: Selnodex
) : ISubscriptionRepository {

    /**
     * Keyed by Unit, so it holds a single entry. It is built on first access and runs in the
     * application scope from the dispatcher provider.
     */
    private val productsCache: Store<Unit, SubscriptionSelnodexModel> by lazy {
        val fetcher = Fetcher.of { _: Unit -> internalGetSubscription() }
        StoreBuilder.from(fetcher).scope(dispatcherProvider.appScope()).build()
    }

    private val configJsonAdapter by lazy { moshi.adapter(SubscriptionConfigModel::class.java) }

    override fun parseSubscriptionConfig(jsonString: String): SubscriptionConfigModel? {
        // An empty string gives null without calling Moshi. Otherwise Moshi may itself return null
        // or throw on malformed JSON.
        return if (jsonString.isNotEmpty()) configJsonAdapter.fromJson(jsonString) else null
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
     * With no current activity, error() throws IllegalStateException inside the suspend block, so
     * the purchase is never started.
     */
    override suspend fun makePurchase(product: SelnodexPaywallProduct): SelnodexProfile = suspendCoroutine { continuation ->
        Selnodex.makePurchase(
            currentActivityProvider.currentActivity() ?: error("Current activity is null"),
            product,
            callback = PurchaseCallback(continuation)
        )
    }

    /**
     * fresh asks the fetcher for new data instead of serving the stored entry, so each call runs
     * internalGetSubscription again.
     */
    override suspend fun syncData(): Any = productsCache.fresh(Unit)

    override fun updateProfile(params: SelnodexProfileParameters) {
        Selnodex.updateProfile(params, IgnoreUpdateProfileErrors)
    }

    override suspend fun refresh() {
        // Removes the stored entry so the next read through the store fetches again.
        productsCache.clear(Unit)
    }

    /**
     * Runs the steps one after another. Products need the paywall first, so that order must stay.
     * A failed step throws SelnodexErrorException and skips the rest.
     */
    internal suspend fun internalGetSubscription(): SubscriptionSelnodexModel {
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
            productList = products
        )
    }
}
