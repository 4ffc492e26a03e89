/*
 * Builds the app-wide dependency graph by hand, one instance per App. Any Context reaches it
 * through from(). App-wide objects sit in DoubleCheck providers, which build their value on the
 * first get() and return that same instance afterwards. Most static getters instead return lambdas
 * or build new objects on every call, wrapping those shared instances: the profile repository, the
 * wallet core, the Retrofit instance and the dispatcher provider. The constructor only stores
 * lambdas, so nothing is created until something calls get(). injectApp fills the App's fields,
 * and viewModelFactory hands this graph to AppViewModelFactory.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import activitytracking.ActivityProvider;
import app.analytics.Analytics;
import app.audio2.TokenHelper;
import app.network.DefaultUrlResolver;
import accessibility.AdsAccessibility;
import app.ads.AdsPriorityRepository;
import app.ads2.AdsController;
import app.ads2.AppodealAds;
import com.appodeal.ads.Appodeal;
import app.dialogue.cache.DialogueAudioFetcher;
import app.reminder.ReminderPreferencesImpl;
import app.schedule.ProfileNotifier;
import app.schedule.ScheduleEnergyNotifier;
import app.settings.notification.SettingsNotificationStoreImpl;
import app.time2.SystemTimeSource;
import app.work.AppWorkManager;
import profile2.ProfileUseCase;
import app.language.api.LanguageApi;
import app.platform.AndroidStringResources;
import app.platform.StringResources;
import app.profile.repository2.ProfileRepositoryHolder;
import app.profile.update.ProfileNameUpdater;
import app.repository.WordsRepositoryImpl;
import app.subscription.SubscriptionRepository;
import app.subscription.api.SubscriptionApi;
import auth3.TokenRepository;
import auth3.TokenRepositoryImpl;
import com.selnodex.Selnodex;
import languagedata.LanguageRemoteDataSource;
import languagerepo.LanguageRepository;
import motivation.data.RemoteMotivationRepository;
import subscription.PurchasesSource;
import subscription.RestoreRepositoryAdapter;
import logging.Logger;
import priority.GetAdsPriority;
import app.dialogue.cache.DialogueDiskCache;
import app.dialogue.player.DialogPlayer;
import app.host.deeplink.DeepLinkHandler;
import app.onboarding.OnboardingStepMapper;
import app.onboarding.OnboardingStepMapperImpl;
import app.settings4.MusicSettingsGate;
import app.welcome.WelcomeStateImpl;
import audio2.AudioSettings;
import audio2.SharedPrefsAudioSettings;
import welcome.store.SharedPrefsWelcomePrefs;
import welcome.store.WelcomePrefs;
import app.platform.PlatformApi;
import game.GameSocketSender;
import socket.DefaultSocketContext;
import socket.SocketSettings;
import websocket.WebSocketClient;
import yf.GrammarEventBus;
import app.quest.api.QuestApi;
import app.quest.repository.QuestRepository;
import app.quest.repository.QuestService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import hometab.HomeTabNameProvider;
import hometab.RemoteHomeTabNameProvider;
import remote.RemoteRepository;
import app.event.MainEventBus;
import app.network.config.RetrofitProvider;
import app.profile.data.ProfileRepositoryImpl;
import app.profile.mapping.ProfileMapperImpl;
import app.profile.store.DataStoreProfileStore;
import app.profile.store.ProfileStore;
import com.example.englishapp.feature.core.utils.network.moshi.adapter.BigDecimalAdapter;
import com.squareup.moshi.Moshi;
import dispatchers.DispatcherFactory;
import dispatchers.DispatcherProvider;
import okhttp3.OkHttpClient;
import profile.ProfileInteractorImpl;
import profile.api.ProfileApi;
import retrofit2.Retrofit;
import stand.StandRepository;
import attribution.AppsFlyerWrapper;
import com.example.englishapp.App;
import crashreporting.CrashlyticsWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;
import energy.notification.NotificationManager2;
import energy.notification.ReminderNotifier;
import app.platform.PlatformUtils;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;
import logging.TimberWrapper;
import subscription.SelnodexWrapper;
import workers.AppWorkerFactory;

/**
 * The application component, joined by hand: one instance per App, holding the app-wide objects
 * and building the App's injected fields and the view models' dependencies.
 */
public final class AppComponent implements GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * The context this component was created with. Every SharedPreferences file, DataStore, cache
     * directory and Android helper below is opened through it.
     */
    public final Context context;

    /**
     * DoubleCheck caches the first result, so the whole app shares one ActivityProvider. The
     * sign-in services, ads and subscription repository all receive this instance.
     */
    public final Provider<ActivityProvider> activityProvider =
            DoubleCheck.provider((dagger.internal.Provider<ActivityProvider>) ActivityProvider::new);

    /**
     * Assigned in the constructor. injectApp passes this one instance both to the App and to its
     * worker factory.
     */
    public final Provider<NotificationManager2> notificationManagerProvider;

    /**
     * One dispatcher provider for the app. Almost every use case built below takes it.
     */
    public final Provider<DispatcherProvider> dispatcherProviderField =
            DoubleCheck.provider((dagger.internal.Provider<DispatcherProvider>) DispatcherFactory::new);

    /**
     * One bus for the app. The API client is built with this same instance.
     */
    public final Provider<MainEventBus> mainEventBusProvider =
            DoubleCheck.provider((dagger.internal.Provider<MainEventBus>) MainEventBus::new);
    /**
     * One wallet bus. Every transaction requester built per call posts to this instance, and
     * getTransactionRepositoryProvider hands out the same bus.
     */
    public final Provider<app.wallet.eventbus.WalletEventBus> walletEventBusProvider = DoubleCheck.provider(
            (dagger.internal.Provider<app.wallet.eventbus.WalletEventBus>) app.wallet.eventbus.WalletTransactionEventBus::new);

    /**
     * One Moshi instance, built by MoshiProvider.buildMoshi on first use. Retrofit, the socket
     * contexts, the profile store, the error and captcha parsers and the Solana RPC client all
     * share it.
     */
    public final Provider<Moshi> moshiProvider =
            DoubleCheck.provider((dagger.internal.Provider<Moshi>)
                    () -> app.network.config.MoshiProvider.buildMoshi());

    /**
     * One Analytics instance. The many analytics wrappers below are new on every call, but each is
     * built around this instance.
     */
    public final Provider<Analytics> analyticsProvider =
            DoubleCheck.provider((dagger.internal.Provider<Analytics>) Analytics::new);

    /** The sign-in screens' one event bus, shared by the login, reset and other-sign-in view models. */
    public final Provider<app.events.EventChannels> eventChannelsProvider =
            DoubleCheck.provider((dagger.internal.Provider<app.events.EventChannels>) app.events.EventChannels::new);

    /**
     * Wraps FirebaseRemoteConfig.getInstance(), the process-wide remote config. The home-tab
     * names, the ads priority, the paywall flows, the word repository and the learning flag all
     * read this one repository.
     */
    public final Provider<RemoteRepository> remoteRepositoryProvider =
            DoubleCheck.provider((dagger.internal.Provider<RemoteRepository>)
                    () -> new RemoteRepository(FirebaseRemoteConfig.getInstance()));

    /**
     * Built over the shared remote repository. If nothing has created the remote repository yet,
     * the first get() here creates it as well.
     */
    public final Provider<HomeTabNameProvider> homeTabNameProvider =
            DoubleCheck.provider((dagger.internal.Provider<HomeTabNameProvider>)
                    () -> new RemoteHomeTabNameProvider(remoteRepositoryProvider.get()));

    public final Provider<DeepLinkHandler> deepLinkHandlerProvider =
            DoubleCheck.provider((dagger.internal.Provider<DeepLinkHandler>) DeepLinkHandler::new);

    /**
     * Assigned in the constructor. The quest use cases, the quest-cache cleaner used on exit and
     * the social-quest completion all share one QuestRepository.
     */
    public final Provider<QuestService> questServiceProvider;

    /**
     * One grammar bus for the app. getLevelRepositoryProvider hands it out.
     */
    public final Provider<GrammarEventBus> grammarEventBusProvider =
            DoubleCheck.provider((dagger.internal.Provider<GrammarEventBus>) GrammarEventBus::new);

    /**
     * Assigned in the constructor because it needs the context. The notification manager builds a
     * separate PlatformUtils rather than using this one.
     */
    public final Provider<PlatformApi> platformApiProvider;

    /**
     * The mapper has no dependencies, so it is simply cached as one instance.
     */
    public final Provider<OnboardingStepMapper> onboardingStepMapperProvider =
            DoubleCheck.provider((dagger.internal.Provider<OnboardingStepMapper>) OnboardingStepMapperImpl::new);

    public final Provider<StringResources> stringResourcesProvider;
    public final Provider<TokenRepository> tokenRepositoryProvider;
    /**
     * One subscription repository. The restore, config, paywall, listener, character and profile
     * adapters below are new on every call, but all of them wrap this instance.
     */
    public final Provider<SubscriptionRepository> subscriptionRepositoryProvider;
    public final Provider<PurchasesSource> purchasesSourceProvider;

    /**
     * One ScheduleEnergyNotifier. getProfileUseCase and getAppLanguageStoreProvider both pass this
     * same instance on.
     */
    public final Provider<ProfileNotifier> profileNotifierProvider;

    /**
     * One Logger, which works under the app's files directory. Support messages, the wallet backup
     * and the fraud gate all share it.
     */
    public final Provider<Logger> loggerProvider;
    public final Provider<AdsController> adsControllerProvider;

    /**
     * Backed by the "audio" preferences file. Every MusicSettingsGate built by getMusicSettings
     * wraps this one instance.
     */
    public final Provider<AudioSettings> audioSettingsProvider;
    public final Provider<WelcomePrefs> welcomePrefsProvider;

    /**
     * Opens the "app_preferences" file once. The token helper, the stand repository, the wallet
     * store and the task counters all read this same object.
     */
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<TokenHelper> tokenHelperProvider;
    /**
     * The selected stand. Retrofit, the socket settings, the chain configs and StandDependencies
     * are all built from it.
     */
    public final Provider<StandRepository> standRepositoryProvider;
    /**
     * One HTTP client, built from the token helper, the main bus and Moshi. Retrofit, every
     * WebSocketClient and the dialogue audio fetcher all use this client.
     */
    public final Provider<OkHttpClient> apiClientProvider;
    /**
     * One Retrofit instance. Each create() call on it still returns a new service proxy, which is
     * why the getters below that call create() build a fresh service on every call.
     */
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<ProfileStore> profileStoreProvider;
    /**
     * The hub of the graph. Token, profile, wallet, quest, exit and notifier objects all wrap this
     * single ProfileRepositoryImpl.
     */
    public final Provider<ProfileRepositoryImpl> profileRepositoryProvider;
    /**
     * One Solana data source, which talks to the chain's RPC node through its own Retrofit
     * instance.
     */
    public final Provider<wallet3.WalletDataSource> walletDataSourceProvider;
    /**
     * One wallet core. Almost every wallet provider below wraps this instance rather than building
     * its own.
     */
    public final Provider<wallet3.WalletCoreApi> walletCoreApiProvider;
    /**
     * One crypto repository, combining the app API's wallet service with the single price store.
     */
    public final Provider<app.wallet.solana.WalletApi> cryptoRepositoryProvider;
    public final Provider<app.wallet4.WalletAnalyticsLogger> walletAnalyticsLoggerProvider;
    public final Provider<currency.CurrencyPriceFileStore> currencyPriceStoreProvider;
    public final Provider<app.exit.ExitAction> exitActionProvider;

    /**
     * Only assigns lambdas, so constructing the component does no I/O. Each lambda reads other
     * blank final fields by their simple names, and Java allows that only once the field is
     * definitely assigned above, which fixes the order of these assignments.
     */
    public AppComponent(Context context) {
        this.context = context;
        // Placed first because several later lambdas read platformApiProvider by its simple name.
        this.platformApiProvider = DoubleCheck.provider(
                (dagger.internal.Provider<PlatformApi>) () -> new PlatformUtils(context));
        // MODE_PRIVATE keeps the file to this app. Each provider that needs preferences receives
        // this cached instance, so the file is opened only once.
        this.preferencesProvider = DoubleCheck.provider((dagger.internal.Provider<SharedPreferences>)
                () -> context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE));
        // Assigned before the ads controller because the ads lambda reads loggerProvider.
        this.loggerProvider = DoubleCheck.provider(
                (dagger.internal.Provider<Logger>) () -> new Logger(context.getFilesDir()));
        // No rule in the app's code keeps ads from a user, so they are always accessible.
        this.adsControllerProvider = DoubleCheck.provider((dagger.internal.Provider<AdsController>)
                () -> new AppodealAds(Appodeal.INSTANCE, activityProvider.get(), () -> true,
                        new GetAdsPriority(new AdsPriorityRepository(remoteRepositoryProvider.get(), moshiProvider.get())),
                        analyticsProvider.get(), loggerProvider.get()));
        // A separate "audio" preferences file. Sound switches do not live in "app_preferences".
        this.audioSettingsProvider = DoubleCheck.provider((dagger.internal.Provider<AudioSettings>)
                () -> new SharedPrefsAudioSettings(context.getSharedPreferences("audio", Context.MODE_PRIVATE)));
        // A separate "welcome" preferences file, read only through WelcomePrefs.
        this.welcomePrefsProvider = DoubleCheck.provider((dagger.internal.Provider<WelcomePrefs>)
                () -> new SharedPrefsWelcomePrefs(context.getSharedPreferences("welcome", Context.MODE_PRIVATE)));
        this.stringResourcesProvider = DoubleCheck.provider(
                (dagger.internal.Provider<StringResources>) () -> new AndroidStringResources(context));
        // The token helper keeps its data in the shared "app_preferences" file.
        this.tokenHelperProvider = DoubleCheck.provider((dagger.internal.Provider<TokenHelper>)
                () -> new TokenHelper(preferencesProvider.get()));
        // Passes the JVM system property named by StandRepository.PROPERTY. System.getProperty
        // returns null when that property is unset, and StandRepository then receives null.
        this.standRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider<StandRepository>)
                () -> new StandRepository(preferencesProvider.get(), System.getProperty(StandRepository.PROPERTY)));
        // The first get() also builds the token helper, the main bus and Moshi if they do not
        // exist yet.
        this.apiClientProvider = DoubleCheck.provider((dagger.internal.Provider<OkHttpClient>)
                () -> RetrofitProvider.INSTANCE.buildApiClient(
                        tokenHelperProvider.get(), mainEventBusProvider.get(), moshiProvider.get()));
        // Retrofit depends on the API client, so the first getRetrofit() call builds the whole
        // chain: preferences, token helper, client, Moshi and stand repository.
        this.retrofitProvider = DoubleCheck.provider((dagger.internal.Provider<Retrofit>)
                () -> RetrofitProvider.INSTANCE.buildRetrofit(
                        apiClientProvider.get(), moshiProvider.get(), standRepositoryProvider.get()));
        // Profile data goes to a DataStore serialised with the shared Moshi.
        this.profileStoreProvider = DoubleCheck.provider((dagger.internal.Provider<ProfileStore>)
                () -> new DataStoreProfileStore(context, moshiProvider.get()));
        // Because the repository itself is cached, its ProfileApi proxy and ProfileMapperImpl are
        // created only once.
        this.profileRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider<ProfileRepositoryImpl>)
                () -> new ProfileRepositoryImpl(getRetrofit().create(ProfileApi.class), profileStoreProvider.get(),
                        new ProfileMapperImpl(), dispatcherProviderField.get()));
        // The token repository reads through the shared profile repository rather than through
        // preferences of its own.
        this.tokenRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider<TokenRepository>)
                () -> new TokenRepositoryImpl(profileRepositoryProvider.get()));
        // Passes the Selnodex.INSTANCE singleton and the shared ActivityProvider, so the
        // repository can reach whichever activity is current.
        this.subscriptionRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider<SubscriptionRepository>)
                () -> new SubscriptionRepository(moshiProvider.get(), getRetrofit().create(SubscriptionApi.class),
                        activityProvider.get(), dispatcherProviderField.get(), Selnodex.INSTANCE));
        // The purchases source is a RestoreRepositoryAdapter over the same subscription
        // repository.
        this.purchasesSourceProvider = DoubleCheck.provider((dagger.internal.Provider<PurchasesSource>)
                () -> new RestoreRepositoryAdapter(subscriptionRepositoryProvider.get()));
        // Builds its own settings store over the "reminder" preferences file. The exit action and
        // getNotificationSettingsProvider each build another store over the same file.
        this.profileNotifierProvider = DoubleCheck.provider((dagger.internal.Provider<ProfileNotifier>)
                () -> new ScheduleEnergyNotifier(new AppWorkManager(context), dispatcherProviderField.get(),
                        new ProfileInteractorImpl(profileRepositoryProvider.get()), new SystemTimeSource(),
                        new SettingsNotificationStoreImpl(
                                new ReminderPreferencesImpl(context.getSharedPreferences("reminder", Context.MODE_PRIVATE)),
                                platformApiProvider.get())));
        // One QuestRepository for the app, over a QuestApi proxy created on the first get().
        this.questServiceProvider = DoubleCheck.provider((dagger.internal.Provider<QuestService>)
                () -> new QuestRepository(getRetrofit().create(QuestApi.class), dispatcherProviderField.get()));
        // The reminder notifier gets a PlatformUtils of its own rather than the instance held by
        // platformApiProvider.
        this.notificationManagerProvider = DoubleCheck.provider(
                (dagger.internal.Provider<NotificationManager2>) () -> new ReminderNotifier(context, new PlatformUtils(context)));
        // Solana RPC calls go to the chain's RPC node (ChainConfigImpl.rpcUrl), with no app auth header
        this.walletDataSourceProvider = DoubleCheck.provider((dagger.internal.Provider<wallet3.WalletDataSource>) () -> {
            // This ChainConfigImpl is separate from the ones given to the wallet core and the
            // AlneLio calculator. All of them are built over the same stand repository.
            chain.ChainConfigImpl chain = new chain.ChainConfigImpl(standRepositoryProvider.get());
            // A separate Retrofit instance based at the chain's RPC URL and using the plain
            // HttpClientProvider client, so RPC calls do not go through the app's API client. Only
            // Moshi is shared with the app's Retrofit.
            return new wallet3.SolanaWalletRepository(new solana.SolanaRepositoryImpl(new Retrofit.Builder().baseUrl(chain.getRpcUrl())
                    .client(app.network.config.HttpClientProvider.buildClient())
                    .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshiProvider.get())).build()
                    .create(app.wallet.api.SolanaRpcApi.class), chain));
        });
        // One price store: each instance opens its own DataStore on the same file
        this.currencyPriceStoreProvider = DoubleCheck.provider(
                (dagger.internal.Provider<currency.CurrencyPriceFileStore>) () -> new currency.CurrencyPriceFileStore(context));
        // The app API's wallet service and the single price store are joined here. Both rate
        // sources and the fee and transfer helpers go through this instance.
        this.cryptoRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider<app.wallet.solana.WalletApi>)
                () -> new app.wallet.solana.CryptoRepositoryImpl(
                        getRetrofit().create(app.wallet.api.WalletApi.class), currencyPriceStoreProvider.get()));
        // Built once from the cached crypto repository and Solana data source, plus a new
        // TransactionSigner, a WalletStore over the profile repository and "app_preferences", and
        // a ChainConfigImpl of its own.
        this.walletCoreApiProvider = DoubleCheck.provider((dagger.internal.Provider<wallet3.WalletCoreApi>)
                () -> new wallet3.WalletRepository(cryptoRepositoryProvider.get(),
                        walletDataSourceProvider.get(), new app.wallet.solana.TransactionSigner(),
                        new wallet3.WalletStore(profileRepositoryProvider.get(), preferencesProvider.get()),
                        profileRepositoryProvider.get(), new chain.ChainConfigImpl(standRepositoryProvider.get())));
        // One logger instance, but its balance observer, SOL balance interactor and rate source
        // are its own objects. They are separate from the ones the per-call providers below
        // create.
        this.walletAnalyticsLoggerProvider = DoubleCheck.provider((dagger.internal.Provider<app.wallet4.WalletAnalyticsLogger>)
                () -> new app.wallet4.WalletAnalyticsInteractor(dispatcherProviderField.get(), analyticsProvider.get(),
                        new settings.StateProviderImpl(profileRepositoryProvider.get()),
                        new app.wallet5.WalletBalanceObserver(walletCoreApiProvider.get(), walletDataSourceProvider.get()),
                        new app.wallet4.SolBalanceInteractor(walletDataSourceProvider.get(), walletCoreApiProvider.get(), dispatcherProviderField.get()),
                        new exchangerate.CryptoRateSource(cryptoRepositoryProvider.get()), getProfileRepositoryImpl(this)));
        // Cached once together with everything it was built with. The token helper, profile
        // repository, wallet core, subscription repository, quest service and price store are the
        // shared instances, while the cache cleaner, recent-address store, statistics repository,
        // cancel action and notification store are its own copies.
        this.exitActionProvider = DoubleCheck.provider((dagger.internal.Provider<app.exit.ExitAction>)
                () -> new app.exit.ExitUseCase(tokenHelperProvider.get(), new ProfileInteractorImpl(profileRepositoryProvider.get()),
                        analyticsProvider.get(), new auth.GoogleAuthService(activityProvider.get(), stringResourcesProvider.get(),
                                new googlesignin.DefaultGoogleSignInWrapper(context)),
                        new app.wallet5.WalletDataClearer(walletCoreApiProvider.get()), dispatcherProviderField.get(),
                        walletDataSourceProvider.get(), profileRepositoryProvider.get(), subscriptionRepositoryProvider.get(),
                        new app.wallet.transfer.RecentWalletAddressesImpl(
                                new crypto.key.DefaultPublicKeyParser(new app.wallet.solana.TransactionSigner()),
                                new app.wallet.addresses.WalletAddressesRepositoryImpl(new app.wallet.addresses.RecentWalletAddressesStore(context))),
                        new quest.business.CleanQuestsCacheUseCase(questServiceProvider.get(), dispatcherProviderField.get()),
                        new app.wallet4.WalletBackupPromptInteractor(dispatcherProviderField.get(), walletCoreApiProvider.get()),
                        currencyPriceStoreProvider.get(),
                        new app.statistic.StatisticRepositoryImpl(getRetrofit().create(cp.StatisticService.class), dispatcherProviderField.get()),
                        new app.schedule.CancelWorkAction(new AppWorkManager(context)),
                        new SettingsNotificationStoreImpl(
                                new ReminderPreferencesImpl(context.getSharedPreferences("reminder", Context.MODE_PRIVATE)),
                                platformApiProvider.get())));
    }

    /**
     * The component of the application the context belongs to.
     */
    public static AppComponent from(Context context) {
        // Contexts.getApplication finds the Application behind the application context. The cast
        // throws a ClassCastException if that application's component manager returns something
        // other than an AppComponent.
        return (AppComponent) ((GeneratedComponentManager<?>) Contexts.getApplication(
                context.getApplicationContext())).generatedComponent();
    }

    /**
     * Returns the one Retrofit instance, building it on the first call.
     */
    public Retrofit getRetrofit() {
        return retrofitProvider.get();
    }

    /**
     * The static provider getters like this one return the shared provider itself rather than a
     * wrapper, so every caller's get() yields the same instance.
     */
    public static Provider<DispatcherProvider> getDispatcherProvider(AppComponent appComponent) {
        return appComponent.dispatcherProviderField;
    }

    public static Provider<MainEventBus> getMainEventBusProvider(AppComponent appComponent) {
        return appComponent.mainEventBusProvider;
    }

    public static Provider<Analytics> getAnalyticsProvider(AppComponent appComponent) {
        return appComponent.analyticsProvider;
    }

    public static Provider<app.events.EventChannels> getEventChannelsProvider(AppComponent appComponent) {
        return appComponent.eventChannelsProvider;
    }

    /**
     * Hands out the shared home-tab name provider.
     */
    public static Provider<HomeTabNameProvider> getMainHostRepositoryProvider(AppComponent appComponent) {
        return appComponent.homeTabNameProvider;
    }

    public static Provider<DeepLinkHandler> getDeepLinkHandlerProvider(AppComponent appComponent) {
        return appComponent.deepLinkHandlerProvider;
    }

    /**
     * Hands out the shared quest service.
     */
    public static Provider<QuestService> getQuestUpdatesProvider(AppComponent appComponent) {
        return appComponent.questServiceProvider;
    }

    /**
     * Hands out the shared PlatformApi.
     */
    public static Provider<PlatformApi> getUserLevelProvider(AppComponent appComponent) {
        return appComponent.platformApiProvider;
    }

    /**
     * Hands out the shared grammar event bus.
     */
    public static Provider<GrammarEventBus> getLevelRepositoryProvider(AppComponent appComponent) {
        return appComponent.grammarEventBusProvider;
    }

    /**
     * A new game socket per call, on the app's HTTP client and the stand's address.
     */
    public GameSocketSender createGameSocket() {
        // Each call creates its own WebSocketClient, DefaultSocketContext and SocketSettings. Only
        // the HTTP client, Moshi, stand repository and token helper are shared.
        return new GameSocketSender(
                new DefaultSocketContext(new WebSocketClient(apiClientProvider.get()), moshiProvider.get(),
                        new SocketSettings(standRepositoryProvider.get(), new DefaultUrlResolver())),
                tokenHelperProvider.get());
    }

    /** The grammar game's socket, which keeps the last answer explanation: a new one per call. */
    public game.CachedGameUseCase createGrammarGameSocket() {
        // The same socketContext goes to both the sender and the cache wrapper, so
        // CachedGameUseCase works with the context the sender talks through.
        DefaultSocketContext socketContext = new DefaultSocketContext(new WebSocketClient(apiClientProvider.get()),
                moshiProvider.get(), new SocketSettings(standRepositoryProvider.get(), new DefaultUrlResolver()));
        return new game.CachedGameUseCase(new GameSocketSender(socketContext, tokenHelperProvider.get()), socketContext);
    }

    /** Where the captcha screen hands its answer to the game that asked for it. */
    public final Provider<app.captcha4.ChannelFlowHolder> captchaEventsProvider =
            DoubleCheck.provider((dagger.internal.Provider<app.captcha4.ChannelFlowHolder>) app.captcha4.ChannelFlowHolder::new);

    /**
     * The grammar calls on the selected stand (topics, players online, info): a new one per call.
     */
    public standdeps.StandDependencies createGrammarService() {
        // Combines the shared stand repository with a new ApiService proxy on every call.
        return new standdeps.StandDependencies(standRepositoryProvider.get(),
                getRetrofit().create(app.network.api.ApiService.class));
    }

    public static ProfileUseCase getProfileUseCase(AppComponent appComponent) {
        // Returns a new use case on every call, over the shared profile repository, analytics and
        // profile notifier. The energy timer, the social-quest completion and each transaction
        // requester build their own.
        return new ProfileUseCase(appComponent.profileRepositoryProvider.get(), appComponent.analyticsProvider.get(),
                appComponent.profileNotifierProvider.get());
    }

    /** Messages to support (write to support, content bug reports): the support API on the selected stand. */
    public static Provider<app.support.write.SupportUseCase> getSupportUseCaseProvider(AppComponent appComponent) {
        // Each get() builds a new SupportUseCase, repository and ScreenshotStore. The dispatcher,
        // logger and profile repository are the shared ones.
        return () -> new app.support.write.SupportUseCase(appComponent.dispatcherProviderField.get(),
                new support.SupportRepositoryImpl(appComponent.context, appComponent.getRetrofit().create(support.SupportApi.class),
                        getScreenshotRepositoryProvider(appComponent).get(), appComponent.loggerProvider.get()),
                new ProfileInteractorImpl(appComponent.profileRepositoryProvider.get()));
    }

    public static Provider<app.platform.ScreenshotRepository> getScreenshotRepositoryProvider(AppComponent appComponent) {
        // A new ScreenshotStore over the context on every get().
        return () -> new app.platform.ScreenshotStore(appComponent.context);
    }

    public static Provider<StringResources> getStringResourcesProvider(AppComponent appComponent) {
        return appComponent.stringResourcesProvider;
    }

    public static WordsRepositoryImpl getStoryRepository(AppComponent appComponent) {
        // A new words repository per call, over the shared remote config.
        return new WordsRepositoryImpl(appComponent.remoteRepositoryProvider.get());
    }

    public static Provider<TokenHelper> getTokenHelperProvider(AppComponent appComponent) {
        return appComponent.tokenHelperProvider;
    }

    public static Provider<TokenRepository> getUserSettingsProvider(AppComponent appComponent) {
        // Hands out the shared token repository.
        return appComponent.tokenRepositoryProvider;
    }

    /**
     * Retrofit's create() returns a new service proxy on each call.
     */
    public LanguageRepository createLanguageRepository() {
        // A new LanguageRepository and data source on every call. This component keeps no instance
        // of either.
        return new LanguageRepository(new LanguageRemoteDataSource(getRetrofit().create(LanguageApi.class)));
    }

    public static ProfileRepositoryHolder getLanguageListUseCase(AppComponent appComponent) {
        // A new holder per call around the shared profile repository.
        return new ProfileRepositoryHolder(appComponent.profileRepositoryProvider.get());
    }

    public static ProfileNameUpdater getUserLanguageUseCase(AppComponent appComponent) {
        return new ProfileNameUpdater(appComponent.profileRepositoryProvider.get());
    }

    public static RemoteMotivationRepository getWelcomeLanguageUseCase(AppComponent appComponent) {
        // A new repository per call over the shared remote config.
        return new RemoteMotivationRepository(appComponent.remoteRepositoryProvider.get());
    }

    public static Provider<PurchasesSource> getBillingClientProvider(AppComponent appComponent) {
        // Hands out the shared restore adapter over the subscription repository.
        return appComponent.purchasesSourceProvider;
    }

    public static Provider<StandRepository> getMainStateProvider(AppComponent appComponent) {
        // Hands out the shared stand repository.
        return appComponent.standRepositoryProvider;
    }

    public static Provider<AdsController> getAppConfigProvider(AppComponent appComponent) {
        // Hands out the shared ads controller. Its first get() builds the Appodeal wiring and,
        // through GetAdsPriority, the remote repository and Moshi.
        return appComponent.adsControllerProvider;
    }

    public static Provider<OnboardingStepMapper> getOnboardingStepMapperProvider(AppComponent appComponent) {
        return appComponent.onboardingStepMapperProvider;
    }

    public static WelcomeStateImpl getWelcomeState(AppComponent appComponent) {
        // A new state object per call over the single "welcome" preferences wrapper.
        return new WelcomeStateImpl(appComponent.welcomePrefsProvider.get());
    }

    public static Provider<app.paywall.WelcomeFlowProvider> getUserPlanProvider(AppComponent appComponent) {
        // Each get() builds a new WelcomePaywallFlow over the shared remote config.
        return () -> new app.paywall.WelcomePaywallFlow(appComponent.remoteRepositoryProvider.get());
    }

    public static Provider<app.wallet4.WalletAnalyticsLogger> getWalletAnalyticsLoggerProvider(AppComponent appComponent) {
        return appComponent.walletAnalyticsLoggerProvider;
    }

    public static Provider<app.exit.ExitAction> getExitActionProvider(AppComponent appComponent) {
        return appComponent.exitActionProvider;
    }

    public static Provider<app.paywall.PaywallFlowSource> getPaywallFlowSourceProvider(AppComponent appComponent) {
        // Each get() builds a new PaywallFlow. The purchase visibility checker takes one of these
        // as well.
        return () -> new app.paywall.PaywallFlow(appComponent.remoteRepositoryProvider.get());
    }

    /** The LSTAR rate label of the LSTAR explainer and the reward. */
    public static Provider<text.label.LabelProvider> getLstarRepositoryProvider(AppComponent appComponent) {
        // Each get() builds a new label provider with its own AmountFormatter.
        return () -> new text.label.RewardLabelProvider(new formatting.AmountFormatter(), appComponent.stringResourcesProvider.get());
    }

    /**
     * A new player per view model; audio is downloaded through the app's HTTP client into the
     * dialogue disk cache.
     */
    public static DialogPlayer getDialogPlayer(AppComponent appComponent) {
        // getMusicSettings returns a new gate on every call, and the disk cache is also new for
        // each player. Both sit over the shared AudioSettings and the same context.
        return new DialogPlayer(appComponent.context, getMusicSettings(appComponent),
                appComponent.dispatcherProviderField.get(),
                new DialogueAudioFetcher(appComponent.apiClientProvider.get(), new DialogueDiskCache(appComponent.context)));
    }

    public static ProfileInteractorImpl getProfileRepositoryImpl(AppComponent appComponent) {
        // A new interactor per call. Many of the providers below build theirs through this method.
        return new ProfileInteractorImpl(appComponent.profileRepositoryProvider.get());
    }

    // --- story map and dialogues (P5)

    public static storymap.usecase.GetStoryLocationsUseCase getStoryMapUseCase(AppComponent appComponent) {
        // A new use case, repository and StoryDialogApi proxy on every call.
        return new storymap.usecase.GetStoryLocationsUseCase(
                new app.storymap.StoryMapRepositoryImpl(appComponent.getRetrofit().create(story.StoryDialogApi.class)));
    }

    /** A dialogue with its phrases, by its order number. */
    public static Provider<storymap.usecase.StoryDialogUseCase> getStoryDialogUseCaseProvider(AppComponent appComponent) {
        // Each get() builds its own StoryDialogApi proxy and StoryMapRepositoryImpl.
        return () -> new storymap.usecase.GetStoryDialogUseCase(new app.storymap.StoryMapRepositoryImpl(
                appComponent.getRetrofit().create(story.StoryDialogApi.class)), appComponent.dispatcherProviderField.get());
    }

    /** The end of a dialogue, recorded at the backend. */
    public static Provider<app.dialogue.analytics.FinishDialogueAction> getFinishDialogueActionProvider(AppComponent appComponent) {
        // The dialogue repository here is separate from the story map's repository, though both
        // use StoryDialogApi.
        return () -> new app.dialogue.analytics.FinishDialogueUseCase(new dialogue.DialogueRepository(
                appComponent.getRetrofit().create(story.StoryDialogApi.class)), appComponent.dispatcherProviderField.get());
    }

    /**
     * The phrase translator over Google Translate v2; the system property app.translate.url
     * points the API's absolute URL at another host (the backend stand-in).
     */
    public static translate.TranslateUseCase getTranslateUseCase(AppComponent appComponent) {
        // System.getProperty returns null when the property is unset. In that case no interceptor
        // is added, and requests go wherever TranslateApi's absolute URLs point.
        String host = System.getProperty("app.translate.url");
        // newBuilder copies the base client's settings, so the interceptor added below affects
        // only this translator's client.
        OkHttpClient.Builder client = app.network.config.HttpClientProvider.buildClient().newBuilder();
        if (host != null) {
            // HttpUrl.get throws an IllegalArgumentException when the property is not a valid http
            // or https URL, so a malformed value fails on this call rather than on each request.
            okhttp3.HttpUrl to = okhttp3.HttpUrl.get(host);
            // Replaces only the scheme, host and port; the path and query stay as they are. For
            // example, with a property of http plus a host and no port, to.port() returns the
            // scheme default of 80, so an https request to port 443 goes out as http on port 80.
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build()));
        }
        // Retrofit's newBuilder keeps the app Retrofit's base URL and converters but swaps in this
        // client. Translation calls therefore use the app's converters but not its API client.
        return new translate.TranslateUseCase(new translation.TranslateRepositoryImpl(new apirequest.ApiKeyRemoteCaller(
                appComponent.getRetrofit().newBuilder().client(client.build()).build().create(app.translation.TranslateApi.class))),
                getProfileRepositoryImpl(appComponent));
    }

    /**
     * The story map's own background-music player.
     */
    public static Provider<audio.AudioPlayer> getStorySoundProvider(AppComponent appComponent) {
        // Each get() builds a new player and a new sound gate.
        return () -> new audio.SpeechAudioPlayer(appComponent.context, getMusicSettings(appComponent));
    }

    /**
     * The pictures of the story map's locations, decoded once per provider.
     */
    public static Provider<bitmap.BitmapProvider> getStoryLocationProvider(AppComponent appComponent) {
        // Each get() builds a new BitmapLoader over the context.
        return () -> new bitmap.BitmapLoader(appComponent.context);
    }

    public static Provider<app.dialogue.analytics.DialogueEventListener> getDialogueEventListenerProvider(AppComponent appComponent) {
        // Each get() builds a new analytics listener with its own profile interactor.
        return () -> new app.dialogue.analytics.DialogueAnalytics(appComponent.analyticsProvider.get(),
                getProfileRepositoryImpl(appComponent));
    }

    /**
     * The chatbot button of the story map: the chatbot is in the build; how much a learner may use
     * it is the backend's answer (the scenario list's limit).
     */
    public static chatbot.ChatBotAccessibility getChatBotAccessibility(AppComponent appComponent) {
        // A constant lambda that makes no remote call, so the button's availability never changes
        // at run time.
        return () -> true;
    }

    /** The chatbot (P6): its backend routes, the audio of its replies in the cache folder. */
    public static Provider<chatbot.training.usecase.GetChatBotDialogueList> getChatBotDialogueListUseCaseProvider(AppComponent appComponent) {
        // getChatBotRepository builds a new repository on every call, so this use case shares no
        // repository with the training use cases.
        return () -> new chatbot.training.usecase.GetChatBotDialogueListUseCase(appComponent.dispatcherProviderField.get(),
                getChatBotRepository(appComponent));
    }

    private static app.chatbot3.ChatBotRepository getChatBotRepository(AppComponent appComponent) {
        // Each call builds a new repository, ChatBotApi proxy, answer transformer and gzip audio
        // extractor. The extractor's file service works in the context's cache directory.
        return new app.chatbot3.ChatBotRepositoryImpl(appComponent.platformApiProvider.get(),
                appComponent.getRetrofit().create(service.ChatBotApi.class), new transformer.ChatBotAnswerTransformer(),
                new app.chatbot3.GzipChatBotAudioExtractor(appComponent.platformApiProvider.get(),
                        new service.ChatBotAudioExtractorFileService(appComponent.context.getCacheDir())));
    }

    public static Provider<chatbot.training.usecase.InitChatBotTraining> getInitChatBotTrainingProvider(AppComponent appComponent) {
        // The init, start, continue and finish use cases and the reset action each hold a separate
        // repository instance from getChatBotRepository.
        return () -> new chatbot.training.usecase.InitChatBotTrainingUseCase(appComponent.dispatcherProviderField.get(), getChatBotRepository(appComponent));
    }

    public static Provider<chatbot.training.usecase.StartChatBotTraining> getStartChatBotTrainingProvider(AppComponent appComponent) {
        return () -> new chatbot.training.usecase.StartChatBotTrainingUseCase(appComponent.dispatcherProviderField.get(), getChatBotRepository(appComponent));
    }

    public static Provider<chatbot.training.usecase.ContinueChatBotTraining> getContinueChatBotTrainingProvider(AppComponent appComponent) {
        return () -> new chatbot.training.usecase.ContinueChatBotTrainingUseCase(appComponent.dispatcherProviderField.get(), getChatBotRepository(appComponent));
    }

    public static Provider<chatbot.training.usecase.FinishChatBotTraining> getFinishChatBotTrainingProvider(AppComponent appComponent) {
        return () -> new chatbot.training.usecase.FinishChatBotTrainingUseCase(appComponent.dispatcherProviderField.get(), getChatBotRepository(appComponent));
    }

    public static Provider<chatbot.training.usecase.ResetChatBotAction> getResetChatBotActionProvider(AppComponent appComponent) {
        return () -> new chatbot.training.usecase.ResetChatBotActionImpl(getChatBotRepository(appComponent));
    }

    /** The chat's device text-to-speech, and the players of the bot's voice files (their paths as they are). */
    public static app.tts.TtsProvider getTtsProvider(AppComponent appComponent) {
        // A new text-to-speech wrapper per call over the context.
        return new app.tts.TtsProvider(appComponent.context);
    }

    public static Provider<app.audio.url.AudioUrlFetcher> getAudioUrlFetcherProvider(AppComponent appComponent) {
        // Unlike getDialogPlayer, this player is built over LocalAudioFiles, not the network audio
        // fetcher.
        return () -> new app.audio.url.AudioUrlFetcher(appComponent.dispatcherProviderField.get(),
                new DialogPlayer(appComponent.context, getMusicSettings(appComponent),
                        appComponent.dispatcherProviderField.get(), new app.audio.url.LocalAudioFiles()));
    }

    /** The learner's recorded speech transcribed by the backend's speech-to-text route. */
    public static Provider<app.transcription.TranscriptionUseCase> getTranscriptionUseCaseProvider(AppComponent appComponent) {
        // Each get() builds a new transcriber over a new SpeechToTextApi proxy.
        return () -> new app.transcription.GetAudioTranscriptionUseCase(
                new speech2.WhisperTranscriber(appComponent.getRetrofit().create(app.speech.SpeechToTextApi.class)),
                appComponent.dispatcherProviderField.get());
    }

    /**
     * The chat's switches: the learner's speech is recognised on the device (the backend's
     * speech-to-text has no stand-in), the bot's replies come with the backend's voice, and the
     * conversation can be finished early.
     */
    public static app.chatbot.accessibility.ChatBotLmsSttAccessibility getChatBotLmsSttAccessibility(AppComponent appComponent) {
        // Constant switches, read by no remote config, so their values are fixed for each build.
        return () -> false;
    }

    public static app.chatbot.accessibility.ChatBotLmsTtsAccessibility getChatBotLmsTtsAccessibility(AppComponent appComponent) {
        return () -> true;
    }

    public static app.chatbot.accessibility.ChatBotFinishButtonAccessibility getChatBotFinishButtonAccessibility(AppComponent appComponent) {
        return () -> true;
    }

    public static Provider<chatbotlist.ChatBotListConverter> getChatBotListConverterProvider(AppComponent appComponent) {
        // A constructor reference used as a Provider: each get() calls the constructor again.
        return chatbotlist.ChatBotListConverter::new;
    }

    public static Provider<chatbottips.ChatBotTipConverter> getChatBotTipsConverterProvider(AppComponent appComponent) {
        return chatbottips.ChatBotTipConverter::new;
    }

    public static Provider<analytics.ChatAnalytics> getChatAnalyticsProvider(AppComponent appComponent) {
        // Each get() builds a new ChatAnalytics over the shared Analytics.
        return () -> new analytics.ChatAnalytics(appComponent.analyticsProvider.get());
    }

    /**
     * Must run before the App reads these fields. Only the activity provider and the notification
     * manager are the shared instances; the wrappers are new.
     */
    public void injectApp(App app) {
        app.currentActivityProvider = activityProvider.get();
        app.appsFlyerWrapper = new AppsFlyerWrapper();
        app.beagleWrapper = BuildConfigFlags.createBeagle();
        app.timberWrapper = new TimberWrapper();
        app.selnodexWrapper = new SelnodexWrapper();
        app.crashlyticsWrapper = new CrashlyticsWrapper();
        app.appNotificationManager = notificationManagerProvider.get();
        // The same ReminderNotifier as the field above, because notificationManagerProvider is
        // cached.
        app.workerFactory = new AppWorkerFactory(notificationManagerProvider.get());
    }

    public ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory delegateFactory) {
        // A new factory on every call, wrapping this component and the delegate the caller passes.
        return new AppViewModelFactory(this, delegateFactory);
    }

    /**
     * No module binds @DisableFragmentGetContextFix.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set means no binding sets the flag, so the fix is left at Hilt's default.
        return Collections.emptySet();
    }

    /** P8: the referral repository over the referral API, as the enter-code screen's repository. */
    public static app.contract3.ContractRepositoryImpl getContractRepository(AppComponent appComponent) {
        // Builds a new referral repository on every call, so it does not share an instance with
        // getReferralLinkUseCase.
        return new app.contract3.ContractRepositoryImpl(getReferralRepository(appComponent));
    }

    private static app.referral.ReferralRepository getReferralRepository(AppComponent appComponent) {
        // A new ReferralApi proxy and repository on every call, on the app's dispatcher provider.
        return new app.referral.ReferralRepository(
                appComponent.getRetrofit().create(app.referral2.ReferralApi.class),
                appComponent.dispatcherProviderField.get());
    }

    /** P8: the referral repository, as the invite screen's source of the account's referral data. */
    public static app.contract3.ContractDataSourceImpl getReferralLinkUseCase(AppComponent appComponent) {
        // The invite screen gets its own referral repository, separate from the enter-code
        // screen's.
        return new app.contract3.ContractDataSourceImpl(getReferralRepository(appComponent));
    }

    public static Provider<formatting.AmountFormatter> getAmountFormatterProvider(AppComponent appComponent) {
        return formatting.AmountFormatter::new;
    }

    public static Provider<app.platform.Clipboard> getClipboardProvider(AppComponent appComponent) {
        // Each get() builds a new ClipboardHelper over the context.
        return () -> new app.platform.ClipboardHelper(appComponent.context);
    }

    /** The remote config that the grammar game's holder reads (ViewModelComponentImpl.createRemoteRepositoryHolder). */
    public final Provider<RemoteRepository> grammarHintsSourceProvider = () -> remoteRepositoryProvider.get();

    /** ViewModelComponentImpl's createScholarshipRepository(): a new scholarship service per call. */
    public final Provider<app.scholarship.api.ScholarshipApi> scholarshipApiProvider =
            () -> getRetrofit().create(app.scholarship.api.ScholarshipApi.class);

    /** The sound switches of ViewModelComponentImpl's players: a new gate per call over the audio settings. */
    public app.settings4.MusicSettingsGate createMusicSettings() {
        // Delegates to getMusicSettings, so each call still returns a new gate.
        return getMusicSettings(this);
    }

    // ViewModelComponentImpl's getters for its header and cases 0-40
    /** What Impl's cases read as the analytics tracker: the app's one analytics. */
    public final Provider<Analytics> analyticsTracker = analyticsProvider;

    /** The tasks' counters (the restore tooltip's) in the app's preferences (read at get(), after the constructor). */
    public final Provider<app.achievement.data.TaskDataSource> taskSourceProvider =
            () -> new app.achievement.data.TaskDataSource(AppComponent.this.preferencesProvider.get());

    /**
     * Not cached: each get() builds a new converter and mapper over the shared Moshi.
     */
    public final Provider<app.quest.result.PvpCompletedQuestConverter> completedQuestConverterProvider =
            () -> new app.quest.result.PvpCompletedQuestConverter(new quest.mapping.CompletedQuestMapperImpl(moshiProvider.get()));

    /** The profile interactor over the app's one profile repository. */
    public ProfileInteractorImpl createNetworkBridge() {
        // Same as getProfileRepositoryImpl(this): a new interactor per call.
        return getProfileRepositoryImpl(this);
    }

    public static Provider<auth.GoogleAuthService> getProfileSource(AppComponent appComponent) {
        // Each get() builds a new Google sign-in service. The exit action and ActivityComponent
        // build their own instances as well.
        return () -> new auth.GoogleAuthService(appComponent.activityProvider.get(), appComponent.stringResourcesProvider.get(),
                new googlesignin.DefaultGoogleSignInWrapper(appComponent.context));
    }

    public static Provider<profile.list.ProfileListRepository> getProfileListDataSourceProvider(AppComponent appComponent) {
        // Each get() builds a new list repository over the shared profile repository.
        return () -> new profile.list.ProfileListRepository(appComponent.profileRepositoryProvider.get());
    }

    public static Provider<app.callbacks2.AppleSignInManager> getAuthTokenRequesterProvider(AppComponent appComponent) {
        // Each get() builds a new Apple sign-in manager over the shared ActivityProvider.
        return () -> new app.callbacks2.AppleSignInManager(appComponent.activityProvider.get(), appComponent.stringResourcesProvider.get());
    }

    public static Provider<app.profile.remote.ProfileListRepository> getProfileListApiProvider(AppComponent appComponent) {
        return () -> new app.profile.remote.ProfileListRepository(appComponent.profileRepositoryProvider.get());
    }

    /** The banned screens' fraud gate: the app's log. */
    public static Provider<Logger> getFraudGateProvider(AppComponent appComponent) {
        // Hands out the shared logger itself.
        return appComponent.loggerProvider;
    }

    /** The captcha's remote source (the need-captcha API). */
    public static app.swap.source.SwapDataSourceImpl getSwapDataSource(AppComponent appComponent) {
        // Builds a new captcha remote source through createCaptchaRemoteSource.
        return new app.swap.source.SwapDataSourceImpl(createCaptchaRemoteSource(appComponent));
    }

    public static app.domain.RepositoryHolder getRepositoryHolder(AppComponent appComponent) {
        // A new holder per call over the shared remote config.
        return new app.domain.RepositoryHolder(appComponent.remoteRepositoryProvider.get());
    }

    /** The captcha's one event channel, which the games listen on. */
    public static Provider<app.captcha4.ChannelFlowHolder> getChannelFlowHolderProvider(AppComponent appComponent) {
        // The same channel as captchaEventsProvider, so the captcha screen and the games that read
        // it share one instance.
        return appComponent.captchaEventsProvider;
    }

    public static Provider<app.chatbot.accessibility.ChatBotLmsSttAccessibility> getAudioRecorderProvider(AppComponent appComponent) {
        // Wraps the fixed switch from getChatBotLmsSttAccessibility, so get() always yields false.
        return () -> getChatBotLmsSttAccessibility(appComponent);
    }

    public static Provider<app.chatbot.accessibility.ChatBotLmsTtsAccessibility> getAudioPlayerProvider(AppComponent appComponent) {
        // Wraps the fixed switch from getChatBotLmsTtsAccessibility, so get() always yields true.
        return () -> getChatBotLmsTtsAccessibility(appComponent);
    }

    public static Provider<app.reward.RewardMapper> getRewardMapperProvider(AppComponent appComponent) {
        return app.reward.RewardMapper::new;
    }

    public static Provider<app.reward.ChatBotMessageConverter> getChatBotStateMapperProvider(AppComponent appComponent) {
        return app.reward.ChatBotMessageConverter::new;
    }

    public static app.audio.url.AudioUrlFetcher getChatBotTasksConverter(AppComponent appComponent) {
        // Takes one value from the provider, so each call returns a new AudioUrlFetcher and
        // player.
        return getAudioUrlFetcherProvider(appComponent).get();
    }

    public static Provider<app.time2.SystemTimeSource> getTimeSourceProvider(AppComponent appComponent) {
        return app.time2.SystemTimeSource::new;
    }

    public static Provider<app.time2.TimeFormatterImpl> getTimeFormatterProvider(AppComponent appComponent) {
        return app.time2.TimeFormatterImpl::new;
    }

    public static app.audio.AudioStore getTextTranslator(AppComponent appComponent) {
        // A new audio store per call over the shared ActivityProvider.
        return new app.audio.AudioStore(appComponent.activityProvider.get());
    }

    public static Provider<quest.business.GetQuestsUseCase> getQuestsProvider(AppComponent appComponent) {
        // Each get() builds a new use case over the shared quest service.
        return () -> new quest.business.GetQuestsUseCase(appComponent.questServiceProvider.get(), appComponent.dispatcherProviderField.get());
    }

    public static Provider<app.chatbot.accessibility.ChatBotFinishButtonAccessibility> getChatBotSoundSettingsProvider(
            AppComponent appComponent) {
        // Wraps the fixed finish-button switch, so get() always yields true.
        return () -> getChatBotFinishButtonAccessibility(appComponent);
    }

    public static Provider<app.validation.NumberValidator> getNumberValidatorProvider(AppComponent appComponent) {
        return app.validation.NumberValidator::new;
    }

    public static Provider<app.wallet.claim.MinFeeCalculator> getFeeCalculatorProvider(AppComponent appComponent) {
        return app.wallet.claim.MinFeeCalculator::new;
    }

    /** The claim sent through the claim API and signed by the app's wallet core. */
    public static Provider<app.wallet.claim.SendClaimTransactionUseCase> getSendClaimTransactionProvider(AppComponent appComponent) {
        // Each get() builds a new claim repository, ClaimApi proxy and transaction requester. The
        // wallet data source, wallet core and profile repository are the shared ones.
        return () -> {
            // Reads retrofitProvider directly, which returns the same instance as getRetrofit().
            return new app.wallet.claim.SendClaimTransactionUseCase(
                    new claim.ClaimRepository(appComponent.retrofitProvider.get().create(app.wallet.api.ClaimApi.class)),
                    appComponent.walletDataSourceProvider.get(),
                    createTransactionRequester(appComponent),
                    appComponent.walletCoreApiProvider.get(),
                    appComponent.profileRepositoryProvider.get());
        };
    }

    public static profile.usecase.ProfileListUseCase getProfileRepositoryUseCase(AppComponent appComponent) {
        // A new use case per call over the shared profile repository.
        return new profile.usecase.ProfileListUseCase(appComponent.profileRepositoryProvider.get(),
                appComponent.dispatcherProviderField.get());
    }

    /** The paid content's check: the visa's expiry over the paywall flow. */
    public static Provider<app.profile.purchase.VisaExpiryPurchaseChecker> getPurchaseVisibilityCheckerProvider(
            AppComponent appComponent) {
        // Each get() builds its own ProfileStatusCalculator and PaywallFlow.
        return () -> new app.profile.purchase.VisaExpiryPurchaseChecker(new profile2.ProfileStatusCalculator(),
                getPaywallFlowSourceProvider(appComponent).get(), results.ResultBusProvider.provide());
    }

    public static Provider<app.wallet5.WalletSettingsFetcher> getSettingsFetcherProvider(AppComponent appComponent) {
        // This wrapper and the two below are new on every get(), all over the one wallet core.
        return () -> new app.wallet5.WalletSettingsFetcher(appComponent.walletCoreApiProvider.get());
    }

    public static Provider<app.wallet5.WalletTransferRunner> getTransferPreparationRunnerProvider(AppComponent appComponent) {
        return () -> new app.wallet5.WalletTransferRunner(appComponent.walletCoreApiProvider.get());
    }

    public static Provider<app.wallet5.WalletStateProvider> getStateLoaderProvider(AppComponent appComponent) {
        return () -> new app.wallet5.WalletStateProvider(appComponent.walletCoreApiProvider.get());
    }

    public static Provider<app.keys.ShortKeyFormatter> getStringValidatorProvider(AppComponent appComponent) {
        // Each get() builds a new formatter with its own TransactionSigner.
        return () -> new app.keys.ShortKeyFormatter(new app.wallet.solana.TransactionSigner(),
                appComponent.stringResourcesProvider.get());
    }

    /** The wallet's backup on Google Drive, over the wallet core and the given Google sign-in. */
    public static app.wallet.backup.WalletBackupRepository createWalletBackupRepository(AppComponent appComponent,
            googlesignin.GoogleSignInWrapper signIn) {
        // The repository and the encrypted file service each receive their own TransactionSigner.
        // Drive credentials come from the sign-in wrapper passed in by the caller.
        return new app.wallet.backup.WalletBackupRepositoryImpl(
                appComponent.loggerProvider.get(), appComponent.profileRepositoryProvider.get(),
                appComponent.walletCoreApiProvider.get(), new app.wallet.solana.TransactionSigner(),
                new app.wallet.backup.EncryptedBackupFileService(appComponent.context, new app.wallet.solana.TransactionSigner()),
                new app.drive.DriveBackupClient(new googlesignin.GoogleDriveCredentialsProvider(appComponent.context, signIn)));
    }

    public static repository2.RepositoryHolder getProfileRepositoryHolder(AppComponent appComponent) {
        // A new holder per call. getResetPasswordUseCase and getProfileAvatarUseCase build the
        // same kind of holder.
        return new repository2.RepositoryHolder(appComponent.profileRepositoryProvider.get());
    }

    public static Provider<app.dialogue.analytics.RecognizeUseCase> getRecognizeActionProvider(AppComponent appComponent) {
        // Each get() builds a new aligner over the context and the shared Moshi, as the debug
        // recognition activity does.
        return () -> new app.dialogue.analytics.RecognizeUseCase(new prinenex.WordAdjustmentAligner(
                appComponent.context, appComponent.moshiProvider.get()));
    }

    /** The dialogue's phrase mapper, one for the app: the mapper argument and the phrase resolver share it, as in Lite. */
    private final Provider<app.story.dialog.StoryDialogMapperImpl> dialogueMapperProvider = DoubleCheck.provider(
            (dagger.internal.Provider<app.story.dialog.StoryDialogMapperImpl>) () -> new app.story.dialog.StoryDialogMapperImpl(
                    AppComponent.this.platformApiProvider.get(), new country.CountryCodePicker(AppComponent.this.context)));

    /**
     * Hands out the cached mapper, so the phrase resolver and every other caller share one
     * instance.
     */
    public static Provider<app.story.dialog.StoryDialogMapperImpl> getDialogueMapperProvider(AppComponent appComponent) {
        return appComponent.dialogueMapperProvider;
    }

    public static Provider<app.dialogue.repeatable.DefaultPhraseInfoProvider> getPhraseInfoProviderProvider(AppComponent appComponent) {
        return app.dialogue.repeatable.DefaultPhraseInfoProvider::new;
    }

    public static Provider<app.dialogue.repeatable.RepeatPhraseResolver> getPhraseResolverProvider(AppComponent appComponent) {
        // Reads the mapper through getDialogueMapperProvider, so it gets the cached instance
        // rather than a new one.
        return () -> new app.dialogue.repeatable.RepeatPhraseResolver(appComponent.stringResourcesProvider.get(),
                getDialogueMapperProvider(appComponent).get());
    }

    /** The lesson's captcha check (the need-captcha API). */
    public static app.captcha.NeedCaptchaUseCase getLessonTimerUseCase(AppComponent appComponent) {
        // Builds a new captcha remote source per call. The swap data source goes through the same
        // builder.
        return new app.captcha.NeedCaptchaUseCase(createCaptchaRemoteSource(appComponent));
    }

    /** The need-captcha API's remote source. */
    private static app.security.captcha.CaptchaRemoteSource createCaptchaRemoteSource(AppComponent appComponent) {
        // A new NeedApi proxy per call, parsing with the shared Moshi.
        return new app.security.captcha.CaptchaRemoteSource(
                appComponent.getRetrofit().create(app.need.NeedApi.class), appComponent.moshiProvider.get());
    }

    public static Provider<app.dialogue.analytics.FinishDialogueAction> getDialogueProgressProvider(AppComponent appComponent) {
        // An alias: it returns a fresh provider from getFinishDialogueActionProvider.
        return getFinishDialogueActionProvider(appComponent);
    }

    public static Provider<errors.ErrorParser> getHeartsRepositoryProvider(AppComponent appComponent) {
        // Each get() builds a new ErrorParser over the shared Moshi.
        return () -> new errors.ErrorParser(appComponent.moshiProvider.get());
    }

    public static Provider<quest.business.NoOpQuestsAccessibility> getQuestEventsProvider(AppComponent appComponent) {
        return quest.business.NoOpQuestsAccessibility::new;
    }

    public static Provider<app.wallet5.WalletAddressValidator> getPasscodeStorageProvider(AppComponent appComponent) {
        // Each get() builds a new validator over the shared wallet core.
        return () -> new app.wallet5.WalletAddressValidator(appComponent.walletCoreApiProvider.get());
    }

    public static app.audio2.GrammarPlayer getGrammarPlayer(AppComponent appComponent) {
        // A new grammar player per call, with a new sound gate.
        return new app.audio2.GrammarPlayer(appComponent.context, appComponent.dispatcherProviderField.get(), getMusicSettings(appComponent));
    }

    public static Provider<app.quest.result.PvpCompletedQuestConverter> getQuestConverterProvider(AppComponent appComponent) {
        // Returns the field's lambda, which builds a new converter on every get().
        return appComponent.completedQuestConverterProvider;
    }

    public static MusicSettingsGate getMusicSettings(AppComponent appComponent) {
        // A new gate per call, but every gate reads the same cached AudioSettings.
        return new MusicSettingsGate(appComponent.audioSettingsProvider.get());
    }

    public static app.data.DataHolder getGrammarRuleUseCase(AppComponent appComponent) {
        // Builds a new StandDependencies, with a new ApiService proxy, on every call.
        return new app.data.DataHolder(appComponent.createGrammarService());
    }

    /** The word-set API's words, one for the app: a view model's word use cases share it, as in Lite. */
    private final Provider<repository.QuantumRepositoryImpl> wordSetRepositoryProvider = DoubleCheck.provider(
            (dagger.internal.Provider<repository.QuantumRepositoryImpl>)
                    () -> new repository.QuantumRepositoryImpl(getRetrofit().create(app.wordset.network.WordSetApi.class)));

    public static welnorex.WordApiHolder getLearningWordsUseCase(AppComponent appComponent) {
        // These word holders all share the one cached word-set repository. getWordGroupUseCase is
        // the exception and builds its own.
        return new welnorex.WordApiHolder(appComponent.wordSetRepositoryProvider.get());
    }

    public static welnorex.WordUploader getWordsProgressUseCase(AppComponent appComponent) {
        return new welnorex.WordUploader(appComponent.wordSetRepositoryProvider.get());
    }

    public static app.command.CommandHolder getWordSoundUseCase(AppComponent appComponent) {
        return new app.command.CommandHolder(appComponent.wordSetRepositoryProvider.get());
    }

    public static wrapper.ItemWrapper getWordTranslationUseCase(AppComponent appComponent) {
        return new wrapper.ItemWrapper(appComponent.wordSetRepositoryProvider.get());
    }

    public static welnorex.WordApiHolderD getBrilaZoUseCase(AppComponent appComponent) {
        return new welnorex.WordApiHolderD(appComponent.wordSetRepositoryProvider.get());
    }

    public static repository2.RepositoryHolder getResetPasswordUseCase(AppComponent appComponent) {
        // Builds the same kind of holder as getProfileRepositoryHolder.
        return new repository2.RepositoryHolder(appComponent.profileRepositoryProvider.get());
    }

    public static Provider<profile.energy.EnergyTimer> getEnergyRepositoryProvider(AppComponent appComponent) {
        // Each get() builds a timer with its own ProfileUseCase over the shared notifier.
        return () -> new profile.energy.ProfileEnergyTimer(appComponent.dispatcherProviderField.get(),
                getProfileUseCase(appComponent));
    }

    public static Provider<app.market.convert.CharacterFormatter> getCharacterRepositoryProvider(AppComponent appComponent) {
        return app.market.convert.CharacterFormatter::new;
    }

    public static Provider<app.wallet5.PasscodeSaver> getPasscodeCheckerProvider(AppComponent appComponent) {
        // Each get() builds a new passcode saver over the shared wallet core.
        return () -> new app.wallet5.WalletPasscodeSaver(appComponent.walletCoreApiProvider.get());
    }

    public static Provider<app.wallet5.SettingsLoader> getPasscodeRepositoryProvider(AppComponent appComponent) {
        // Each get() builds a new settings loader over the shared wallet core.
        return () -> new app.wallet5.WalletSettingsLoader(appComponent.walletCoreApiProvider.get());
    }

    public static Provider<app.wallet4.BackupPromptInteractor> getWalletAnalyticsProvider(AppComponent appComponent) {
        // Each get() builds a new prompt interactor, separate from the exit action's.
        return () -> new app.wallet4.WalletBackupPromptInteractor(appComponent.dispatcherProviderField.get(),
                appComponent.walletCoreApiProvider.get());
    }

    /** A character's purchase over the app's wallet core: the escrow buy signed and sent. */
    public static Provider<app.character.purchase.PurchaseCharacterOperation> getCharacterPurchaseProvider(AppComponent appComponent) {
        // Each get() builds its own transaction requester, a new CharacterApi proxy and a new data
        // source. The wallet core and the wallet analytics logger are shared.
        return () -> new app.character.purchase.PurchaseCharacterUseCase(
                createTransactionRequester(appComponent),
                appComponent.walletCoreApiProvider.get(), appComponent.dispatcherProviderField.get(),
                new app.wallet3.CharacterPurchaseDataSourceImpl(
                        appComponent.getRetrofit().create(app.wallet.api.CharacterApi.class)),
                appComponent.walletAnalyticsLoggerProvider.get());
    }

    public static Provider<app.wallet.eventbus.WalletEventBus> getTransactionRepositoryProvider(AppComponent appComponent) {
        // Hands out the shared wallet bus that the transaction requesters post to.
        return appComponent.walletEventBusProvider;
    }

    /** The lesson card's use case: the lesson-card route. */
    public static Provider<valteza.DorbenoUseCase> getDorbenoRepositoryProvider(AppComponent appComponent) {
        // Each get() builds a new repository over a new DorbenoApi proxy.
        return () -> new valteza.GetDorbenoUseCase(new pelsaro.DorbenoRepositoryImpl(
                appComponent.getRetrofit().create(dorbeno.DorbenoApi.class)), appComponent.dispatcherProviderField.get());
    }

    public static app.dorbeno.player.DorbenoPlayer getDorbenoUseCase(AppComponent appComponent) {
        // Unlike the other players, this one takes no music-settings gate.
        return new app.dorbeno.player.DorbenoPlayer(appComponent.context, appComponent.dispatcherProviderField.get());
    }

    public static Provider<character.CharacterIdCopier> getCharacterLevelProvider(AppComponent appComponent) {
        // Each get() builds a new copier over a new ClipboardHelper.
        return () -> new character.ClipboardCharacterCopier(new app.platform.ClipboardHelper(appComponent.context));
    }

    public static Provider<app.profile.analytics.ProfileAnalyticsEvents> getCharacterStatsProvider(AppComponent appComponent) {
        // Each get() builds new profile analytics over the shared Analytics.
        return () -> new app.profile.analytics.ProfileAnalytics(appComponent.analyticsProvider.get());
    }

    public static Provider<profile2.ProfileSubscriptionCheck> getCharacterSkinsProvider(AppComponent appComponent) {
        return profile2.ProfileSubscriptionChecker::new;
    }

    public static app.profile.visa.ProfileVisa getProfileLevelUseCase(AppComponent appComponent) {
        // A new visa provider per call, with its own subscription checker.
        return new app.profile.visa.ProfileVisaProvider(appComponent.stringResourcesProvider.get(),
                new profile2.ProfileSubscriptionChecker());
    }

    public static repository2.RepositoryHolder getProfileAvatarUseCase(AppComponent appComponent) {
        // Builds the same kind of holder as getProfileRepositoryHolder.
        return new repository2.RepositoryHolder(appComponent.profileRepositoryProvider.get());
    }

    public static app.data.stand.StandAccess getProfileNameUseCase(AppComponent appComponent) {
        // Wraps the shared stand repository in a new StandDataSource, typed as StandAccess.
        return new app.data.stand.StandDataSource(appComponent.standRepositoryProvider.get());
    }

    public static Provider<app.wallet5.BalanceFlowProvider> getCryptoCurrencyProvider(AppComponent appComponent) {
        // Separate from the observer held inside the wallet analytics logger, though both use the
        // same wallet core and data source.
        return () -> new app.wallet5.WalletBalanceObserver(appComponent.walletCoreApiProvider.get(),
                appComponent.walletDataSourceProvider.get());
    }

    public static Provider<app.wallet5.BalanceRequester> getWalletConnectionProvider(AppComponent appComponent) {
        // Each get() builds a new balance request over the shared wallet core and data source.
        return () -> new app.wallet5.WalletBalanceRequest(appComponent.walletCoreApiProvider.get(),
                appComponent.walletDataSourceProvider.get());
    }

    public static Provider<app.wallet4.SolBalanceProvider> getWalletBalanceProvider(AppComponent appComponent) {
        // Each get() builds a new interactor, separate from the one held inside the analytics
        // logger.
        return () -> new app.wallet4.SolBalanceInteractor(appComponent.walletDataSourceProvider.get(),
                appComponent.walletCoreApiProvider.get(), appComponent.dispatcherProviderField.get());
    }

    public static Provider<exchangerate.CryptoRateConverter> getNftMarketProvider(AppComponent appComponent) {
        // The converter here and the lookup below are separate classes over the same crypto
        // repository.
        return () -> new exchangerate.CryptoRateSource(appComponent.cryptoRepositoryProvider.get());
    }

    public static Provider<exchangerate.CryptoRateQuery> getNftListingProvider(AppComponent appComponent) {
        return () -> new exchangerate.CryptoRateLookup(appComponent.cryptoRepositoryProvider.get());
    }

    public static Provider<wiki.GetLMSWikiUrl> getBannerRepositoryProvider(AppComponent appComponent) {
        return wiki.GetLMSWikiUrl::new;
    }

    public static Provider<lms.GetLMSSocialNetworkUrl> getNotificationsProvider(AppComponent appComponent) {
        return lms.GetLMSSocialNetworkUrl::new;
    }

    public static Provider<app.statistic.StatisticRepository> getStoryProgressProvider(AppComponent appComponent) {
        // Each get() builds a new statistics repository. The exit action holds its own instance.
        return () -> new app.statistic.StatisticRepositoryImpl(appComponent.getRetrofit().create(cp.StatisticService.class),
                appComponent.dispatcherProviderField.get());
    }

    public static Provider<subscription.ProfileSource> getSubscriptionRepositoryProvider(AppComponent appComponent) {
        // Each get() builds a new adapter over the shared subscription repository.
        return () -> new subscription.ProfileRepositoryAdapter(appComponent.subscriptionRepositoryProvider.get());
    }

    public static Provider<analytics.ClaimBlockedListener> getTransactionStatusProvider(AppComponent appComponent) {
        // Each get() builds new claim-blocked analytics over the shared Analytics.
        return () -> new analytics.ClaimBlockedAnalytics(appComponent.analyticsProvider.get());
    }

    public static Provider<app.character.purchase.GetBuyingEscrowTxFees> getCharacterPriceProvider(AppComponent appComponent) {
        // Fees are computed from the shared crypto repository on the app's dispatcher provider.
        return () -> new app.character.purchase.GetBuyingEscrowTxFeesUseCase(appComponent.cryptoRepositoryProvider.get(),
                appComponent.dispatcherProviderField.get());
    }

    public static Provider<app.quest.analytics.QuestAnalytics> getQuestRewardProvider(AppComponent appComponent) {
        // Each get() builds new quest analytics over the shared Analytics.
        return () -> new app.quest.analytics.QuestAnalyticsImpl(appComponent.analyticsProvider.get());
    }

    /** The social quest's completion, as the profile's case builds it. */
    public static Provider<quest.business.CompleteQuestWithProgress> getQuestDialogProvider(AppComponent appComponent) {
        return () -> {
            // Read once so that all three quest objects take the same value. The provider is
            // cached, so it is the app's one dispatcher provider either way.
            DispatcherProvider dispatcherProvider = appComponent.dispatcherProviderField.get();
            // The social completion wraps a CompleteQuestUseCase that takes its own
            // GetQuestsUseCase and ProfileUseCase. Only the quest service and the dispatcher are
            // shared.
            return new quest.business.CompleteSocialQuestUseCase(dispatcherProvider,
                    new quest.business.CompleteQuestUseCase(dispatcherProvider, appComponent.questServiceProvider.get(),
                            new quest.business.GetQuestsUseCase(appComponent.questServiceProvider.get(), dispatcherProvider),
                            getProfileUseCase(appComponent)));
        };
    }

    public static Provider<quest.reward.mapping.QuestRewardMapper> getQuestStateProvider(AppComponent appComponent) {
        // Each get() builds a new mapper with its own AmountFormatter.
        return () -> new quest.reward.mapping.QuestRewardMapperImpl(new formatting.AmountFormatter());
    }

    public static pricing.PriceFormatter getRewardUseCase(AppComponent appComponent) {
        // A new price formatter per call, with its own AmountFormatter.
        return new pricing.PriceFormatter(new formatting.AmountFormatter());
    }

    public static app.analytics3.AnalyticsHolder getRewardAnimationUseCase(AppComponent appComponent) {
        // A new holder per call over the shared Analytics.
        return new app.analytics3.AnalyticsHolder(appComponent.analyticsProvider.get());
    }

    /** The lesson reward's claim availability, as the profile's case builds it. */
    public static Provider<app.claim.ClaimAvailability> getWalletStatusProvider(AppComponent appComponent) {
        // All four collaborators are new on every get(). Only the wallet core, profile repository
        // and dispatcher underneath them are shared.
        return () -> new app.claim.GetClaimAvailabilityUseCase(
                new app.wallet5.WalletStateProvider(appComponent.walletCoreApiProvider.get()),
                new ProfileInteractorImpl(appComponent.profileRepositoryProvider.get()),
                new app.wallet4.WalletBackupPromptInteractor(appComponent.dispatcherProviderField.get(),
                        appComponent.walletCoreApiProvider.get()),
                new app.wallet5.NotEnoughBalanceChecker(new settings.StateProviderImpl(appComponent.profileRepositoryProvider.get())));
    }

    public static Provider<app.settings.notification.SettingsNotificationStore> getNotificationSettingsProvider(
            AppComponent appComponent) {
        // Each get() builds a new store over the same "reminder" preferences file that the
        // notifier and the exit action use.
        return () -> new SettingsNotificationStoreImpl(new ReminderPreferencesImpl(
                appComponent.context.getSharedPreferences("reminder", Context.MODE_PRIVATE)), appComponent.platformApiProvider.get());
    }

    public static Provider<app.schedule.Action> getAppLanguageProvider(AppComponent appComponent) {
        // Each get() builds a new cancel action over a new AppWorkManager.
        return () -> new app.schedule.CancelWorkAction(new AppWorkManager(appComponent.context));
    }

    public static Provider<ProfileNotifier> getAppLanguageStoreProvider(AppComponent appComponent) {
        // Hands out the shared ScheduleEnergyNotifier.
        return appComponent.profileNotifierProvider;
    }

    public static Provider<storymap.usecase.StoryLocationsUseCase> getStoryMapRepositoryProvider(AppComponent appComponent) {
        // Each get() delegates to getStoryMapUseCase, so it builds a new use case and API proxy.
        return () -> getStoryMapUseCase(appComponent);
    }

    public static Provider<subscription.ConfigSource> getBillingProductsProvider(AppComponent appComponent) {
        // This adapter and the three below are new on every get(), all over the one subscription
        // repository.
        return () -> new subscription.ConfigRepositoryAdapter(appComponent.subscriptionRepositoryProvider.get());
    }

    public static Provider<subscription.PaywallProductSource> getBillingPurchaseProvider(AppComponent appComponent) {
        return () -> new subscription.PaywallProductAdapter(appComponent.subscriptionRepositoryProvider.get());
    }

    public static Provider<subscription.PaywallListener> getBillingHistoryProvider(AppComponent appComponent) {
        return () -> new subscription.PaywallListenerAdapter(appComponent.subscriptionRepositoryProvider.get());
    }

    public static Provider<subscription.CharacterSource> getBillingEventsProvider(AppComponent appComponent) {
        return () -> new subscription.CharacterRepositoryAdapter(appComponent.subscriptionRepositoryProvider.get());
    }

    public static Provider<billing.period.PeriodFormatter> getSubscriptionOffersProvider(AppComponent appComponent) {
        // Each get() builds a new period formatter over the shared string resources.
        return () -> new billing.period.ResourcePeriodFormatter(appComponent.stringResourcesProvider.get());
    }

    public static Provider<app.analytics4.PaywallAnalytics> getSubscriptionAnalyticsProvider(AppComponent appComponent) {
        // Each get() builds new paywall analytics over the shared Analytics.
        return () -> new app.analytics4.PaywallAnalyticsLogger(appComponent.analyticsProvider.get());
    }

    public static Provider<app.wallet.swap.GetSwapAmountUseCase> getSwapQuoteProvider(AppComponent appComponent) {
        // Quotes come from the shared wallet core on the app's dispatcher provider.
        return () -> new app.wallet.swap.GetSwapAmountInteractor(appComponent.dispatcherProviderField.get(),
                appComponent.walletCoreApiProvider.get());
    }

    public static Provider<app.wallet.swap.SwapTokensUseCase> getSwapExecutorProvider(AppComponent appComponent) {
        // Each get() builds its own transaction requester. The wallet analytics logger and the
        // wallet core are shared.
        return () -> new app.wallet.swap.SwapTokensInteractor(appComponent.dispatcherProviderField.get(),
                appComponent.walletAnalyticsLoggerProvider.get(), appComponent.walletCoreApiProvider.get(),
                createTransactionRequester(appComponent));
    }

    /** The transfer's and the swap's transaction requester over the app's wallet core. */
    private static app.transaction.requester.TransactionRequester2 createTransactionRequester(AppComponent appComponent) {
        // New on every call, with its own ProfileUseCase. The wallet core, dispatcher, wallet bus,
        // platform API and Solana data source are the shared instances.
        return new app.transaction.requester.TransactionRequester2(appComponent.walletCoreApiProvider.get(),
                appComponent.dispatcherProviderField.get(), appComponent.walletEventBusProvider.get(),
                appComponent.platformApiProvider.get(), appComponent.walletDataSourceProvider.get(), getProfileUseCase(appComponent));
    }

    public static Provider<alnelio.AlneLioCalculator> getAlneLioProvider(AppComponent appComponent) {
        // Each get() builds a new calculator with its own AmountFormatter and a new
        // ChainConfigImpl over the shared stand repository.
        return () -> new alnelio.AlneLioCalculatorImpl(new formatting.AmountFormatter(),
                new chain.ChainConfigImpl(appComponent.standRepositoryProvider.get()));
    }

    public static Provider<app.wallet5.KeyCopier> getWalletKeyProvider(AppComponent appComponent) {
        // Each get() builds a new copier over a new ClipboardHelper.
        return () -> new app.wallet5.ClipboardKeyCopier(new app.platform.ClipboardHelper(appComponent.context),
                appComponent.dispatcherProviderField.get());
    }

    public static Provider<app.wallet5.TransferPreparer> getTopUpRepositoryProvider(AppComponent appComponent) {
        // Each get() builds a new preparer over the shared crypto repository.
        return () -> new app.wallet5.SolanaTransferPreparer(appComponent.cryptoRepositoryProvider.get());
    }

    public static Provider<app.wallet.transfer.TransferService> getRecentAddressesProvider(AppComponent appComponent) {
        // Each get() builds its own transaction requester. The analytics logger and wallet core
        // are shared.
        return () -> new app.wallet.transfer.TransferTransactionUseCase(appComponent.dispatcherProviderField.get(),
                appComponent.walletAnalyticsLoggerProvider.get(), appComponent.walletCoreApiProvider.get(),
                createTransactionRequester(appComponent));
    }

    public static Provider<app.remoteconfig.LearningFlag> getWalletActionsProvider(AppComponent appComponent) {
        // Each get() builds a new flag over the shared remote config.
        return () -> new app.remoteconfig.RemoteLearningFlag(appComponent.remoteRepositoryProvider.get());
    }

    public static app.data.remote2.RemoteRepositoryHolder getWalletResultUseCase(AppComponent appComponent) {
        // A new holder per call over the shared remote config.
        return new app.data.remote2.RemoteRepositoryHolder(appComponent.remoteRepositoryProvider.get());
    }

    public static Provider<app.wallet5.BackupPhraseFetcher> getSecretPhraseProvider(AppComponent appComponent) {
        // Each get() builds a new phrase source over the shared wallet core.
        return () -> new app.wallet5.WalletRepositorySource(appComponent.walletCoreApiProvider.get());
    }

    public static welnorex.WordApiHolderE getWordGroupUseCase(AppComponent appComponent) {
        // Unlike the other word holders, this builds its own QuantumRepositoryImpl and WordSetApi
        // proxy instead of using the cached word-set repository.
        return new welnorex.WordApiHolderE(new repository.QuantumRepositoryImpl(
                appComponent.getRetrofit().create(app.wordset.network.WordSetApi.class)));
    }

}
