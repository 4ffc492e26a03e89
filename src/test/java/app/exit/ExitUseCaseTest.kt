/*
 * Builds ExitUseCase from the app graph's real token helper, profile, analytics, dispatcher and
 * subscription objects, with JDK dynamic proxies for the other collaborators. Each proxy records
 * "Interface.method" into calls and can be told to throw for one method name. The first test makes
 * the clearAll cleanup throw, then expects the token cleared, every listed cleanup run, sign-out
 * last and app-scope work cancelled. The second makes sign-out throw and expects the error to
 * reach the caller while app-scope work keeps running.
 */
package app.exit

import app.di.AppComponent
import app.profile.data.ProfileRepositoryImpl
import app.schedule.Action
import app.settings.notification.SettingsNotificationStore
import app.statistic.StatisticRepository
import app.wallet.cache.WalletCacheCleaner
import app.wallet.transfer.RecentWalletAddresses
import app.wallet4.BackupPromptInteractor
import app.wallet5.StorageCleaner
import auth.AuthService
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.ProfileInteractorImpl
import quest.business.QuestSyncAction
import wallet3.WalletDataSource
import java.lang.reflect.Proxy
import welcome.testkit.BackendRule

/**
 * ExitUseCase over the app's own token, profile, analytics and subscription objects; the wallet pieces
 * (no constructible implementation yet) and the Google sign-in are recording proxies.
 */
@RunWith(RobolectricTestRunner::class)
class ExitUseCaseTest {
    @get:Rule
    val backend = BackendRule()
    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private val calls = mutableListOf<String>()
    private val app = AppComponent.from(RuntimeEnvironment.getApplication())

    /**
     * Methods returning primitive boolean get false, because a proxy returning null for a
     * primitive type throws NullPointerException; every other method gets null.
     */
    private inline fun <reified T> rec(fail: String? = null): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            calls += "${T::class.simpleName}.${m.name}"
            // IllegalStateException is unchecked, so the proxy rethrows it unwrapped; its message
            // is the method name, which the sign-out test compares.
            if (m.name == fail) throw IllegalStateException(fail)
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    /**
     * The same failing name goes to both the StorageCleaner and WalletDataSource proxies, so
     * "clearAll" throws in whichever of them has that method; only the AuthService proxy uses
     * signOutFails.
     */
    private fun exitUseCase(failing: String?, signOutFails: Boolean) = ExitUseCase(
        AppComponent.getTokenHelperProvider(app).get(),
        ProfileInteractorImpl(app.profileRepositoryProvider.get()),
        AppComponent.getAnalyticsProvider(app).get(),
        rec<AuthService>(if (signOutFails) "signOut" else null),
        rec<StorageCleaner>(failing),
        AppComponent.getDispatcherProvider(app).get(),
        rec<WalletDataSource>(failing),
        app.profileRepositoryProvider.get(),
        app.subscriptionRepositoryProvider.get(),
        rec<RecentWalletAddresses>(),
        rec<QuestSyncAction>(),
        rec<BackupPromptInteractor>(),
        rec<WalletCacheCleaner>(),
        rec<StatisticRepository>(),
        rec<Action>(),
        rec<SettingsNotificationStore>(),
    )

    /**
     * The token helper's preferences are read and written directly under the key "xc_token".
     */
    private fun token() = AppComponent.getTokenHelperProvider(app).get().preferences

    @Test
    fun exitClearsTokenRunsEveryCleanupEvenAfterFailuresAndSignsOut() = runBlocking {
        // commit() writes synchronously, so the token is stored before exit runs.
        token().edit().putString("xc_token", "t").commit()
        // This job only ends when cancelled, so afterwards isCancelled shows whether exit
        // cancelled the app scope.
        val background = AppComponent.getDispatcherProvider(app).get().appScope().launch { kotlinx.coroutines.awaitCancellation() }

        // Expected to complete even though clearAll throws.
        exitUseCase(failing = "clearAll", signOutFails = false).exit()

        assertNull(token().getString("xc_token", null))
        // containsAll ignores order and repeats; it only checks that each cleanup was reached
        // despite the earlier failure.
        assertTrue(calls.containsAll(listOf("StorageCleaner.clearAll", "WalletDataSource.refreshBalances", "RecentWalletAddresses.clear",
            "QuestSyncAction.sync", "BackupPromptInteractor.clearIsBackupShown", "WalletCacheCleaner.clearCache",
            "StatisticRepository.clearStatistic", "Action.invoke", "SettingsNotificationStore.clear")))
        // last() shows sign-out came after every recorded cleanup.
        assertEquals("AuthService.signOut", calls.last())
        assertTrue(background.isCancelled)
    }

    @Test
    fun failedSignOutReachesTheCallerAndLeavesBackgroundWork() = runBlocking {
        val background: Job = AppComponent.getDispatcherProvider(app).get().appScope().launch { kotlinx.coroutines.awaitCancellation() }

        // runCatching turns the thrown exception into a value; if exit returned normally, error is
        // null and the next assertion fails.
        val error = runCatching { exitUseCase(failing = null, signOutFails = true).exit() }.exceptionOrNull()

        assertEquals("signOut", error?.message)
        // The app scope is left running when sign-out fails.
        assertFalse(background.isCancelled)
        // Cancelled by hand so the job does not outlive the test.
        background.cancel()
    }
}
