/*
 * Exercises the profile interactor over a repository backed by a DataStore-based store in the
 * Robolectric application. The API is a dynamic proxy that throws on every call, so observed
 * values can only come from the local store. The test first expects no profile, then saves one
 * straight into the store and reads it back through the interactor. Finally it expects
 * notifyChanged to leave the observed value null.
 */
package profile

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.profile.data.ProfileRepositoryImpl
import app.profile.mapping.ProfileMapperImpl
import app.profile.store.DataStoreProfileStore
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.profile.data.model.response.LanguageModel
import com.example.englishapp.model.data.profiledetailsresponse.Energy
import com.example.englishapp.model.data.profiledetailsresponse.Skills
import com.example.englishapp.model.data.profiledetailsresponse.Visa
import com.example.englishapp.model.data.profiledetailsresponse.Xp
import com.squareup.moshi.Moshi
import com.example.englishapp.feature.core.utils.network.moshi.adapter.BigDecimalAdapter
import dispatchers.DispatcherFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.api.ProfileApi
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileCacheTest {

    @Test
    fun savedProfileIsObservedAndClearingMakesItNull() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = DataStoreProfileStore(context, Moshi.Builder().add(BigDecimalAdapter).build())
        // The cache never reaches the backend here.
        val api = Proxy.newProxyInstance(ProfileApi::class.java.classLoader, arrayOf(ProfileApi::class.java)) { _, _, _ ->
            error("offline")
        } as ProfileApi
        // The cache is typed as ProfileInteractor, so only that interface's methods are exercised.
        // The repository gets the throwing API, the store, a mapper and a dispatcher factory.
        val cache: ProfileInteractor = ProfileInteractorImpl(ProfileRepositoryImpl(api, store, ProfileMapperImpl(), DispatcherFactory()))

        // Before anything is saved, the first emission must be null.
        assertNull(cache.observeProfile().first())

        // Nested models, doubles, a nullable field and a language object are all filled in, so the
        // store's serialization handles a full profile, not just a few strings.
        val profile = ProfileModel(
            avatarUrl = "a.png", characterId = "c1", ampId = "amp-1", currencyRewards = 1.5,
            energy = Energy(0, 10, 0, 80), invitedList = emptyList(), invites = 0, is_crypto = false,
            languageLevel = "B1", learningSpeed = 2, level = 3, name = "Ann", number = 7,
            originLanguage = "ru", rarity = 1, skills = Skills(1, 2, 3, 4), cups = 5, talent = 1,
            totalStars = 10.0, usdcTotalStars = 0.0, visa = Visa(0, 0, 0, 30, true, 1), xp = Xp(1, 2, 0),
            rarityTitle = "common", rarityBadgeColor = "#fff", nativeLanguage = LanguageModel("ru", "Russian", "ru.png"),
            nftAddress = "", scholarshipReady = null, login = "ann@example.org"
        )
        // The save goes to the store directly, bypassing the API, and the interactor must still
        // see it on its next read.
        store.saveProfile(profile)
        val cached = cache.observeProfile().first()
        // The top-level id, the nested language code and the login together show that plain and
        // nested fields survive the store's round trip.
        assertEquals("amp-1", cached?.ampId)
        assertEquals("ru", cached?.nativeLanguage?.code)
        assertEquals(profile.login, cached?.login)

        // After notifyChanged, the next observed value must be null, so the cache no longer hands
        // out the saved profile.
        cache.notifyChanged()
        assertNull(cache.observeProfile().first())
    }
}
