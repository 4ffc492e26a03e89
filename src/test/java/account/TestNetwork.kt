package account

import android.content.Context
import app.audio2.TokenHelper
import app.event.MainEventBus
import app.network.config.RetrofitProvider
import backend.BackendServer
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import stand.StandRepository
import kotlinx.coroutines.launch

/** The app's own network stack (token header, errors, encryption) pointed at a fresh backend stand-in. */
class TestNetwork(context: Context) {
    val backend: BackendServer = BackendServer.start()
    val moshi: Moshi = app.network.config.MoshiProvider.buildMoshi()
    val tokenHelper = TokenHelper(context.getSharedPreferences("test_tokens", Context.MODE_PRIVATE))
    val retrofit: Retrofit

    init {
        val prefs = context.getSharedPreferences("test_stand", Context.MODE_PRIVATE)
        val stand = StandRepository(prefs, backend.url.trimEnd('/') + "/")
        retrofit = RetrofitProvider.buildRetrofit(RetrofitProvider.buildApiClient(tokenHelper, MainEventBus(), moshi), moshi, stand)
    }

    inline fun <reified T> api(): T = retrofit.create(T::class.java)
}

/** Runs the main looper (where view models work) until [done] holds, for at most [timeoutMs]. */
fun awaitMain(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Collects the side effects of [owner] on the main thread into a list. */
fun <S, SE> collectEffects(owner: app.mvi.StoreOwner<S, SE>): List<SE> {
    val effects = java.util.Collections.synchronizedList(mutableListOf<SE>())
    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch { owner.store.sideEffects.collect { effects += it } }
    return effects
}
