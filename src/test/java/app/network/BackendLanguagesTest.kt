/*
 * Runs the Retrofit services built by RetrofitProvider (interceptors, Moshi codec and
 * StandRepository's base URL) against the server BackendRule runs. Preferences are shared by
 * TokenHelper and StandRepository, and no token is stored, so each call goes out without a login.
 * The tests cover the languages list checked against the server's seed file, an info call on an
 * explicit URL, and a vocabulary picture fetched over plain HTTP.
 */
package app.network

import android.content.Context
import app.audio2.TokenHelper
import app.event.MainEventBus
import app.language.api.LanguageApi
import app.network.api.ApiService
import app.network.config.RetrofitProvider
import backend.BackendServer
import app.network.config.MoshiProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stand.StandRepository
import welcome.testkit.BackendRule

/** The app's Retrofit interfaces, through its interceptors and body codec, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendLanguagesTest {
    @get:Rule
    val backend = BackendRule()
    private lateinit var stand: StandRepository
    private lateinit var retrofit: retrofit2.Retrofit

    @Before
    fun setUp() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("net-test", Context.MODE_PRIVATE)
        stand = StandRepository(prefs)
        val moshi = MoshiProvider.buildMoshi()
        val client = RetrofitProvider.buildApiClient(TokenHelper(prefs), MainEventBus(), moshi)
        retrofit = RetrofitProvider.buildRetrofit(client, moshi, stand)
    }

    @Test
    fun encryptedLanguagesCallGetsTheSeedLanguages() = runBlocking {
        // Each returned code must appear in the seed file's text as `"code": "<code>"`, so the
        // check is textual and depends on that spacing in the file.
        val languages = retrofit.create(LanguageApi::class.java).getLanguages()
        val seed = java.io.File(BackendServer.defaultDataDir(), "languages.json").readText()
        assertTrue(languages.size > 1)
        languages.forEach { assertTrue(seed.contains("\"code\": \"${it.code}\"")) }
    }

    @Test
    fun plainInfoCallOnTheStandUrl() = runBlocking {
        // fetchInfo takes a full URL here, the stand base URL plus "/info", not a path relative to
        // the Retrofit base.
        val info = retrofit.create(ApiService::class.java).fetchInfo(stand.getBaseUrl() + "/info")
        // Only that the three fields are present is checked, not their values.
        assertTrue(info.playersOnline != null && info.minBet != null && info.canPlay != null)
    }

    @Test
    fun vocabularyPicturesLoadFromTheStand() {
        // A plain client without the app's interceptors fetches the picture, so the link must work
        // on its own.
        val http = okhttp3.OkHttpClient()
        // Takes the picture link of the first word set in group 2; single() requires that exactly
        // one group comes back.
        val pic = runBlocking { retrofit.create(app.wordset.network.WordSetApi::class.java).getLexTest("2") }.single().wordsets!!.first().link_pic
        http.newCall(okhttp3.Request.Builder().url(pic).build()).execute().use {
            assertEquals("image/png", it.header("Content-Type"))
            // decodeStream returns null when the bytes are not a decodable image, so this checks
            // the content as well as the header; use closes the response.
            assertTrue(android.graphics.BitmapFactory.decodeStream(it.body!!.byteStream()) != null)
        }
    }
}
