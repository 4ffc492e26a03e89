/*
 * Application class that starts crash reporting, registers the injected activity provider for
 * lifecycle callbacks and creates the reminder notification channel. It also gives WorkManager a
 * configuration built around the injected worker factory.
 */
package com.example.englishapp

import activitytracking.ActivityProvider
import androidx.work.Configuration
import app.di.AppComponent2
import app.settings.Screen
import attribution.AppsFlyerWrapper
import crashreporting.CrashlyticsWrapper
import energy.notification.NotificationManager2
import javax.inject.Inject
import logging.TimberWrapper
import subscription.SelnodexWrapper
import workers.AppWorkerFactory

class App : AppComponent2(),
    Configuration.Provider {

    @Inject
    lateinit var currentActivityProvider: ActivityProvider

    @Inject
    lateinit var appsFlyerWrapper: AppsFlyerWrapper

    @Inject
    lateinit var beagleWrapper: Screen

    @Inject
    lateinit var timberWrapper: TimberWrapper

    @Inject
    lateinit var selnodexWrapper: SelnodexWrapper

    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper

    @Inject
    lateinit var appNotificationManager: NotificationManager2

    @Inject
    lateinit var workerFactory: AppWorkerFactory

    override fun onCreate() {
        // super.onCreate runs first; every lateinit field read after it must already be injected,
        // or the access throws.
        super.onCreate()

        crashlyticsWrapper.initialize()

        registerActivityLifecycleCallbacks(currentActivityProvider)

        appNotificationManager.createReminderChannel()
    }

    /**
     * WorkManager reads this through Configuration.Provider, so workers are created by the
     * injected factory instead of the default one.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
}
