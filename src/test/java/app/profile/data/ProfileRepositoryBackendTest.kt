/*
 * Builds the app's Moshi, client and Retrofit stack against a backend started for the test, then
 * registers a profile to get tokens. It then compares the fetched profile, the stored one and a
 * direct API answer. The finally block stops the backend even when an assertion fails.
 */
package app.profile.data

import android.app.Application
import android.content.Context
import app.audio2.TokenHelper
import app.event.MainEventBus
import app.network.config.MoshiProvider
import app.network.config.RetrofitProvider
import app.profile.mapping.ProfileMapperImpl
import app.profile.store.DataStoreProfileStore
import com.example.englishapp.feature.profile.data.model.request.CreateProfileBody
import com.example.englishapp.feature.profile.data.model.request.TokenBody
import dispatchers.DispatcherFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.ProfileInteractorImpl
import profile.api.ProfileApi
import stand.StandRepository
import welcome.testkit.startBackend
import welcome.testkit.stopBackend

/** A profile fetched from the backend stand-in is merged, stored, and then served by the cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileRepositoryBackendTest {

    @Test
    fun refreshedProfileIsStoredAndObserved() = runBlocking {
        val backend = startBackend()
        try {
            val context = RuntimeEnvironment.getApplication()
            val prefs = context.getSharedPreferences("data-profile", Context.MODE_PRIVATE)
            val tokenHelper = TokenHelper(prefs)
            val moshi = MoshiProvider.buildMoshi()
            val client = RetrofitProvider.buildApiClient(tokenHelper, MainEventBus(), moshi)
            val api = RetrofitProvider.buildRetrofit(client, moshi, StandRepository(prefs)).create(ProfileApi::class.java)
            // Creating the profile with the device id returns an access token, which getToken
            // exchanges for a refresh token. Both are set on the TokenHelper the client was built
            // with, before any profile request.
            val access = api.createProfile(CreateProfileBody(tokenHelper.getDeviceId()))
            tokenHelper.setAccessToken(access.token)
            tokenHelper.setRefreshToken(api.getToken(TokenBody(access.token, tokenHelper.getDeviceId())).token)

            val repository = ProfileRepositoryImpl(api, DataStoreProfileStore(context, moshi), ProfileMapperImpl(), DispatcherFactory())
            // The refresh runs before observeProfile reads the store through the interactor. The
            // first emission of each is taken, and cached is nullable.
            val fetched = repository.refreshProfile().first()
            val cached = ProfileInteractorImpl(repository).observeProfile().first()

            // A second, direct API call gives the ampId that the fetched profile must match.
            assertEquals(api.getProfile().ampId, fetched.ampId)
            assertEquals(fetched.ampId, cached?.ampId)
            assertEquals(fetched.nativeLanguage.code, cached?.nativeLanguage?.code)
            assertEquals(fetched.energy, cached?.energy)
            assertEquals(fetched.visa, cached?.visa)
        } finally {
            stopBackend(backend)
        }
    }
}
