/*
 * Signs the user out on the IO dispatcher. It removes a stored token, resets the analytics
 * identity, runs a fixed series of guarded calls on wallet, profile, subscription, quest,
 * statistic and notification collaborators, then signs out and cancels the app scope's child
 * coroutines. The token removal, the analytics calls and the sign-out are not guarded, so a throw
 * from any of them ends exit early and skips that cancellation. clear makes only the profile
 * notification call.
 */
package app.exit

import app.analytics.Analytics
import app.audio2.TokenHelper
import dispatchers.DispatcherProvider
import profile.ProfileInteractor
import app.profile.data.ProfileRepositoryImpl
import app.schedule.Action
import app.settings.notification.SettingsNotificationStore
import app.statistic.StatisticRepository
import app.subscription.SubscriptionRepository
import app.wallet.cache.WalletCacheCleaner
import app.wallet.transfer.RecentWalletAddresses
import app.wallet4.BackupPromptInteractor
import app.wallet5.StorageCleaner
import auth.AuthService
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext
import quest.business.QuestSyncAction
import wallet3.WalletDataSource

class ExitUseCase(
    private val tokenHelper: TokenHelper,
    private val userDataCleaner: ProfileInteractor,
    private val analyticsUseCase: Analytics,
    private val googleSignInDelegate: AuthService,
    private val deleteWalletPasscode: StorageCleaner,
    private val dispatcherProvider: DispatcherProvider,
    private val solanaRepository: WalletDataSource,
    private val stateHolder: ProfileRepositoryImpl,
    private val subscriptionRepository: SubscriptionRepository,
    private val recentWalletAddressesInteractor: RecentWalletAddresses,
    private val cleanQuestsCache: QuestSyncAction,
    private val walletBackupPromptInteractor: BackupPromptInteractor,
    private val cleanWalletCache: WalletCacheCleaner,
    private val cleanStatisticCache: StatisticRepository,
    private val cancelEnergyNotificationWork: Action,
    private val settingsNotificationInteractor: SettingsNotificationStore
) : ExitAction {
    /**
     * The whole body runs on the IO dispatcher, and the caller suspends until every step,
     * including the final cancellation, has finished.
     */
    override suspend fun exit() = withContext(dispatcherProvider.io) {
        // This runs first and is not inside runCatching, so if it throws, no later step runs.
        tokenHelper.preferences.edit().remove("xc_token").apply()

        analyticsUseCase.clearUserId()
        analyticsUseCase.resetUserProperties()
        // Cleanup steps are best-effort: a failing step does not stop the rest.
        runCatching { deleteWalletPasscode.clearAll() }
        // Each step's failure is caught and dropped without logging, so nothing reports which
        // steps failed.
        runCatching { solanaRepository.refreshBalances() }
        runCatching { solanaRepository.sync() }
        runCatching { stateHolder.inGameBalanceStore.value.clear(Unit) }
        runCatching { subscriptionRepository.refresh() }
        runCatching { recentWalletAddressesInteractor.clear() }
        runCatching { cleanQuestsCache.sync() }
        runCatching { walletBackupPromptInteractor.clearIsBackupShown() }
        runCatching { cleanWalletCache.clearCache() }
        runCatching { cleanStatisticCache.clearStatistic() }
        runCatching { userDataCleaner.notifyChanged() }
        // Action is called through its invoke operator, like a function.
        runCatching { cancelEnergyNotificationWork() }
        runCatching { settingsNotificationInteractor.clear() }
        // This step is not guarded, so a throw here skips the scope cancellation below.
        googleSignInDelegate.signOut()

        // Runs only after every step above: the signed-out user's background work stops, and the
        // scope stays usable for the next sign-in.
        dispatcherProvider.appScope().coroutineContext.cancelChildren()
    }

    /**
     * This is the same profile call that exit makes near its end, without the token, analytics,
     * wallet or sign-out steps.
     */
    override suspend fun clear() = withContext(dispatcherProvider.io) {
        userDataCleaner.notifyChanged()
    }
}
