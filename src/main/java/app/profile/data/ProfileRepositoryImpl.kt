package app.profile.data

import app.profile.mapping.ProfileMapper
import app.profile.store.ProfileStore
import app.time.TimeConstants
import app.util.asDataOrErrorFlow
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.data.model.request.ConnectWalletBody
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.first
import kotlin.time.ExperimentalTime
import profile.api.ProfileApi

class ProfileRepositoryImpl(
    val profileApi: ProfileApi,
    val store: ProfileStore,
    val profileDataConverter: ProfileMapper,
    private val dispatcherProvider: DispatcherProvider
) : ProfileRepository {

    // A guest is an account whose auth profile is not confirmed; set by each profile fetch, since
    // the stored profile model has no such field.
    override var isGuest = false

    // The profile is kept only in the local store, without an in-memory cache
    val profileStore = lazy {
        // The fetcher merges the profile and the auth profile into the business model before it is
        // stored, so readers and the deletes work only on ProfileStore data.
        StoreBuilder.from(
            fetcher = Fetcher.of { _: Unit -> profileStoreLoader(this) },
            sourceOfTruth = SourceOfTruth.of<Unit, ProfileModel, ProfileModel>(
                reader = ProfileStoreReset(this),
                writer = { _: Unit, model -> profileModelSaver(this, model) },
                delete = { _: Unit -> profileStoreClearOnce(this) },
                deleteAll = { profileStoreClearAsync(this) }
            )
        )
            .disableCache()
            .scope(dispatcherProvider.appScope())
            .build()
    }

    /**
     * The account's profiles, fetched once and then served from memory until cleared.
     */
    val profileListStore = lazy {
        StoreBuilder.from(Fetcher.of { _: Unit -> profileListLoader(this) })
            .scope(dispatcherProvider.appScope())
            .build()
    }

    /**
     * Fetches the same endpoint as lstarsStore but keeps the builder's default memory cache
     * settings.
     */
    val inGameBalanceStore = lazy {
        StoreBuilder.from(
            Fetcher.of { _: Unit -> profileApi.getLstars() }
        )
            .scope(dispatcherProvider.appScope())
            .build()
    }

    /**
     * Holds at most one balance, which expires TimeConstants.repeatInterval after it is written.
     */
    @OptIn(ExperimentalTime::class)
    private val lstarsStore by lazy {
        StoreBuilder.from(
            Fetcher.of { _: Unit ->
                profileApi.getLstars()
            }
        )
            .cachePolicy(
                MemoryPolicy.builder<Any, Any>()
                    .setMaxSize(1)
                    .setExpireAfterWrite(TimeConstants.repeatInterval)
                    .build()
            )
            .scope(dispatcherProvider.appScope())
            .build()
    }

    override suspend fun connectWallet(signature: String, walletPublicKey: String): String {
        // A stored profile with a non-null login is required. first() reads the current stored
        // value, and without one the call throws IllegalStateException.
        val userLogin = store.getProfile().first()?.login ?: throw IllegalStateException()
        val response = profileApi.connectWallet(
            ConnectWalletBody(
                userLogin,
                signature,
                walletPublicKey
            )
        )
        return response.walletPublicKey
    }

    /**
     * With forceUpdate the caches are skipped and the value is fetched. Otherwise a cached value
     * is served without refreshing, and the endpoint is fetched only when nothing is cached.
     */
    override fun getInGameBalance(forceUpdate: Boolean) =
        InGameBalanceFlow(inGameBalanceStore.value.stream(if (forceUpdate) StoreRequest.fresh(Unit) else StoreRequest.cached(
            Unit, refresh = false
        )).asDataOrErrorFlow())

    /**
     * The stored profile is emitted first, and forceUpdate also triggers a fetch whose result is
     * written to the store.
     */
    override fun getProfile(forceUpdate: Boolean) =
        ProfileFlow(profileStore.value.stream(StoreRequest.cached(key = Unit, refresh = forceUpdate)).asDataOrErrorFlow())

    /**
     * Skips the stored value and emits only after a fetch succeeds or fails.
     */
    override fun refreshProfile(): ProfileRequestFlow {
        return ProfileRequestFlow(profileStore.value.stream(StoreRequest.fresh(key = Unit)).asDataOrErrorFlow())
    }
}
