/*
 * Builds a settings screen's list of items when the class is constructed: section headers, a radio
 * group for picking a stand, and action rows for training, remote config and notifications.
 * Actions that show a message switch to the main dispatcher through a scope that otherwise runs on
 * IO and logs uncaught failures. Picking a different stand stores it, runs the exit action, waits
 * 300 ms and restarts the app. Construction requires the context to be the App instance.
 */
package app.settings

import timber.log.Timber

import android.content.Context
import app.wallet4.SolBalanceProvider
import com.example.englishapp.App
import com.example.englishapp.feature.main.view.MainActivity
import dispatchers.DispatcherProvider
import app.exit.ExitAction
import jobs.Preconditions2
import kotlinx.coroutines.*
import energy.notification.NotificationManager2
import org.letmespeak.R
import remote.RemoteRepository
import resources.Resources
import restart.restartApp
import stand.StandRepository
import app.platform.StringResources
import app.wallet5.BalanceFlowProvider
import app.wallet5.CollectionPreparer
import wallet3.WalletSecretStore

class SettingsScreen(
    private val context: Context,
    resourceService: StringResources,
    standRepository: StandRepository,
    exitUseCase: ExitAction,
    private val dispatcherProvider: DispatcherProvider,
    private val logoutFromGoogle: CollectionPreparer,
    private val walletStore: WalletSecretStore,
    private val solBalanceInteractor: SolBalanceProvider,
    private val walletBalanceUseCase: BalanceFlowProvider,
    private val remoteRepository: RemoteRepository,
    private val appNotificationManager: NotificationManager2,
) : Screen {
    /**
     * Uncaught exceptions from coroutines launched on scope are logged through Timber instead of
     * crashing the process.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.Forest.e(throwable)
    }

    /**
     * Combines the Preconditions2.get() element with the IO dispatcher and the handler; launches
     * below that pass dispatcherProvider.main replace the dispatcher for that coroutine only.
     */
    private val scope = CoroutineScope(
        Preconditions2.get() +
                dispatcherProvider.io +
                exceptionHandler
    )
    init {
        // The context has to be the application instance
        val app = context as App

        val titleAction = d40.l_2.h_2(
            listOf(Resources.get()),
            13
        )

        val iconAction = d40.l_2.a_2(
            listOf(h40.a_2.a),
            32766
        )

        val config = d40.l_2(
            { it is MainActivity },
            titleAction,
            iconAction,
            222
        )

        val mediaSource = d40.i(null)
        val items = arrayOf<f40.a_2>(
            j40.g_2(resourceService.getString(R.string.app_name)),
            j40.a_2(null),
            j40.d_2(null),
            j40.r_2("Language options", 3, {}, 28),

            j40.l_2(0),
            j40.r_2("General", 2, null, 60),
            j40.i(null),
            j40.m_2(0),

            j40.f_2(0),
            j40.r_2("Stand URL", 2, null, 60),
            run {
                // One option per stand, in the order getStands returns them.
                val options = standRepository.getStands()
                    .map { stand -> RadioGroupOption(stand) }

                // Falls back to the first option when the saved stand is not in the list, e.g.
                // stands a and b with saved stand c selects a; an empty stand list makes first()
                // throw NoSuchElementException.
                val selected = options.firstOrNull {
                    it.name == standRepository.getSelectedStand()
                }?.id ?: options.first().id

                j40.q_2(options, selected) { option ->
                    val selectedStand = option?.name
                    // A null option or re-picking the current stand does nothing, so no exit or
                    // restart happens.
                    if (selectedStand != null) {
                        val current = standRepository.getSelectedStand()

                        // Switching the stand exits the session and restarts the app
                        if (current != selectedStand) {
                            // The new stand is saved before the exit and restart are launched.
                            standRepository.selectStand(selectedStand)

                            // Launched on GlobalScope, so it is not cancelled with scope and
                            // exceptionHandler does not catch its failures.
                            GlobalScope.launch {
                                exitUseCase.invoke()
                                // The restart comes 300 ms after exit.invoke() has returned.
                                delay(300)
                                context.restartApp()
                            }
                        }
                    }
                }
            },

            j40.f_2(0),
            j40.r_2("Logs", 2, null, 60),

            j40.k_2(200, 13),

            j40.f_2(0),
            j40.r_2("Other", 2, null, 60),
            j40.e_2(0),

            j40.c_2(null),

            j40.f_2(0),
            j40.r_2("Recognition test", 0, {}, 30),
            j40.r_2("Auth test", 0, {}, 30),

            j40.f_2(0),
            j40.r_2("Training", 2, null, 60),
            j40.r_2(
                "Fast answer",
                0,
                {
                    // The message is shown on the main dispatcher, whatever thread runs the click.
                    scope.launch(dispatcherProvider.main) {
                        androidx.activity.s_2.m(d40.s_2.a("Training Screen not found"))
                    }
                },
                30
            ),

            j40.r_2(
                "Complete training",
                0,
                {
                    scope.launch(dispatcherProvider.main) {
                        androidx.activity.s_2.m(d40.s_2.a("Training Screen not found"))
                    }
                },
                30
            ),
            j40.r_2(
                "Start Dialog Episode",
                0,
                {
                    scope.launch(dispatcherProvider.main) {
                        androidx.activity.s_2.m(d40.s_2.a("Dialog Screen not found"))
                    }
                },
                30
            ),

            j40.f_2(0),
            j40.r_2("ChatBot", 2, null, 60),

            j40.r_2("Change recorder", 0, {}, 30),

            j40.f_2(0),
            j40.r_2("Remote config", 2, null, 60),

            j40.r_2(
                "Keys",
                0,
                {
                    // Read synchronously on the thread that runs the click.
                    val config = remoteRepository.getAll()

                    // A map of a=1 and b=2 gives "Remote config keys:", "a: 1" and "b: 2" on
                    // separate lines; an empty map gives only the prefix line.
                    val lines = config.entries
                        .joinToString(
                            separator = "\n",
                            prefix = "Remote config keys:\n"
                        ) { (key, value) ->
                            "$key: $value"
                        }

                    scope.launch(dispatcherProvider.main) {
                        androidx.activity.s_2.m(d40.s_2.a(lines))
                    }

                    val nowMillis = System.currentTimeMillis()

                    g40.b_2.a()
                },
                30
            ),

            j40.f_2(0),
            j40.r_2("Notifications", 2, null, 60),
            j40.r_2(
                "Shown energy notification",
                0,
                {
                    // Called directly on the click thread, without going through scope.
                    appNotificationManager.showEnergyNotification()
                },
                30
            ),
        )
    }
    data class RadioGroupOption(
        val name: String
    ) : e40.a_2 {

        /**
         * Computed once per instance from name.
         */
        private val text = d40.s_2.a(name)

        /**
         * Reads the c value of whichever of the two subtypes text is; equality of the data class
         * still compares only name.
         */
        override val id: String
            get() = when (val source = text) {
                is d40.r_2.a_2 -> source.c.toString()
                is d40.r_2.b_2 -> source.c.toString()
            }
    }
}
