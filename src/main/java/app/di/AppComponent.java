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

    public final Context context;

    public final Provider<ActivityProvider> activityProvider =
            DoubleCheck.provider((dagger.internal.Provider<ActivityProvider>) ActivityProvider::new);

    public final Provider<NotificationManager2> notificationManagerProvider;

    public final Provider<DispatcherProvider> dispatcherProviderField =
            DoubleCheck.provider((dagger.internal.Provider<DispatcherProvider>) DispatcherFactory::new);

    public final Provider<MainEventBus> mainEventBusProvider =
            DoubleCheck.provider((dagger.internal.Provider<MainEventBus>) MainEventBus::new);
    public final Provider<app.wallet.eventbus.WalletEventBus> walletEventBusProvider = DoubleCheck.provider(
            (dagger.internal.Provider<app.wallet.eventbus.WalletEventBus>) app.wallet.eventbus.WalletTransactionEventBus::new);

    public final Provider<Moshi> moshiProvider =
            DoubleCheck.provider((dagger.internal.Provider<Moshi>)
                    () -> app.network.config.MoshiProvider.buildMoshi());

    public final Provider<Analytics> analyticsProvider =
            DoubleCheck.provider((dagger.internal.Provider<Analytics>) Analytics::new);

    /** The sign-in screens' one event bus, shared by the login, reset and other-sign-in view models. */
    public final Provider<app.events.EventChannels> eventChannelsProvider =
            DoubleCheck.provider((dagger.internal.Provider<app.events.EventChannels>) app.events.EventChannels::new);

    public final Provider<RemoteRepository> remoteRepositoryProvider =
            DoubleCheck.provider((dagger.internal.Provider<RemoteRepository>)
                    () -> new RemoteRepository(FirebaseRemoteConfig.getInstance()));

    public final Provider<HomeTabNameProvider> homeTabNameProvider =
            DoubleCheck.provider((dagger.internal.Provider<HomeTabNameProvider>)
                    () -> new RemoteHomeTabNameProvider(remoteRepositoryProvider.get()));

    public final Provider<DeepLinkHandler> deepLinkHandlerProvider =
            DoubleCheck.provider((dagger.internal.Provider<DeepLinkHandler>) DeepLinkHandler::new);

    public final Provider<QuestService> questServiceProvider;

    public final Provider<GrammarEventBus> grammarEventBusProvider =
            DoubleCheck.provider((dagger.internal.Provider<GrammarEventBus>) GrammarEventBus::new);

    public final Provider<PlatformApi> platformApiProvider;

    public final Provider<OnboardingStepMapper> onboardingStepMapperProvider =
            DoubleCheck.provider((dagger.internal.Provider<OnboardingStepMapper>) OnboardingStepMapperImpl::new);

    public final Provider<StringResources> stringResourcesProvider;
    public final Provider<TokenRepository> tokenRepositoryProvider;
    public final Provider<SubscriptionRepository> subscriptionRepositoryProvider;
    public final Provider<PurchasesSource> purchasesSourceProvider;

    public final Provider<ProfileNotifier> profileNotifierProvider;

    public final Provider<Logger> loggerProvider;
    public final Provider<AdsController> adsControllerProvider;

    public final Provider<AudioSettings> audioSettingsProvider;
    public final Provider<WelcomePrefs> welcomePrefsProvider;

    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<TokenHelper> tokenHelperProvider;
    public final Provider<StandRepository> standRepositoryProvider;
    public final Provider<OkHttpClient> apiClientProvider;
    public final Provider<Retrofit> retrofitProvider;
    public final Provider<ProfileStore> profileStoreProvider;
    public final Provider<ProfileRepositoryImpl> profileRepositoryProvider;
    public final Provider<wallet3.WalletDataSource> walletDataSourceProvider;
    public final Provider<wallet3.WalletCoreApi> walletCoreApiProvider;
    public final Provider<app.wallet.solana.WalletApi> cryptoRepositoryProvider;
    public final Provider<app.wallet4.WalletAnalyticsLogger> walletAnalyticsLoggerProvider;
    public final Provider<currency.CurrencyPriceFileStore> currencyPriceStoreProvider;
    public final Provider<app.exit.ExitAction> exitActionProvider;

    public AppComponent(Context context) {
        this.context = context;
        this.platformApiProvider = DoubleCheck.provider(
                (dagger.internal.Provider<PlatformApi>) () -> new PlatformUtils(context));
        this.preferencesProvider = DoubleCheck.provider((dagger.internal.Provider<SharedPreferences>)
                () -> context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE));
        this.loggerProvider = DoubleCheck.provider(
                (dagger.internal.Provider<Logger>) () -> new Logger(context.getFilesDir()));
        // No rule in the app's code keeps ads from a user, so they are always accessible.
        this.adsControllerProvider = DoubleCheck.provider((dagger.internal.Provider<AdsController>)
                () -> new AppodealAds(Appodeal.INSTANCE, activityProvider.get(), () -> true,
                        new GetAdsPriority(new AdsPriorityRepository(remoteRepositoryProvider.get(), moshiProvider.get())),
                        analyticsProvider.get(), loggerProvider.get()));
        this.audioSettingsProvider = DoubleCheck.provider((dagger.internal.Provider<AudioSettings>)
                () -> new SharedPrefsAudioSettings(context.getSharedPreferences("audio", Context.MODE_PRIVATE)));
        this.welcomePrefsProvider = DoubleCheck.provider((dagger.internal.Provider<WelcomePrefs>)
                () -> new SharedPrefsWelcomePrefs(context.getSharedPreferences("welcome", Context.MODE_PRIVATE)));
        this.stringResourcesProvider = DoubleCheck.provider(
                (dagger.internal.Provider<StringResources>) () -> new AndroidStringResources(context));
        this.tokenHelperProvider = DoubleCheck.provider((dagger.internal.Provider<TokenHelper>)
                () -> new TokenHelper(preferencesProvider.get()));
        this.standRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider<StandRepository>)
                () -> new StandRepository(preferencesProvider.get(), System.getProperty(StandRepository.PROPERTY)));
        this.apiClientProvider = DoubleCheck.provider((dagger.internal.Provider<OkHttpClient>)
                () -> RetrofitProvider.INSTANCE.buildApiClient(
                        tokenHelperProvider.get(), mainEventBusProvider.get(), moshiProvider.get()));
        this.retrofitProvider = DoubleCheck.provider((dagger.internal.Provider<Retrofit>)
                () -> RetrofitProvider.INSTANCE.buildRetrofit(
                        apiClientProvider.get(), moshiProvider.get(), standRepositoryProvider.get()));
        this.profileStoreProvider = DoubleCheck.provider((dagger.internal.Provider<ProfileStore>)
                () -> new DataStoreProfileStore(context, moshiProvider.get()));
        this.profileRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider<ProfileRepositoryImpl>)
                () -> new ProfileRepositoryImpl(getRetrofit().create(ProfileApi.class), profileStoreProvider.get(),
                        new ProfileMapperImpl(), dispatcherProviderField.get()));
        this.tokenRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider<TokenRepository>)
                () -> new TokenRepositoryImpl(profileRepositoryProvider.get()));
        this.subscriptionRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider<SubscriptionRepository>)
                () -> new SubscriptionRepository(moshiProvider.get(), getRetrofit().create(SubscriptionApi.class),
                        activityProvider.get(), dispatcherProviderField.get(), Selnodex.INSTANCE));
        this.purchasesSourceProvider = DoubleCheck.provider((dagger.internal.Provider<PurchasesSource>)
                () -> new RestoreRepositoryAdapter(subscriptionRepositoryProvider.get()));
        this.profileNotifierProvider = DoubleCheck.provider((dagger.internal.Provider<ProfileNotifier>)
                () -> new ScheduleEnergyNotifier(new AppWorkManager(context), dispatcherProviderField.get(),
                        new ProfileInteractorImpl(profileRepositoryProvider.get()), new SystemTimeSource(),
                        new SettingsNotificationStoreImpl(
                                new ReminderPreferencesImpl(context.getSharedPreferences("reminder", Context.MODE_PRIVATE)),
                                platformApiProvider.get())));
        this.questServiceProvider = DoubleCheck.provider((dagger.internal.Provider<QuestService>)
                () -> new QuestRepository(getRetrofit().create(QuestApi.class), dispatcherProviderField.get()));
        this.notificationManagerProvider = DoubleCheck.provider(
                (dagger.internal.Provider<NotificationManager2>) () -> new ReminderNotifier(context, new PlatformUtils(context)));
        // Solana RPC calls go to the chain's RPC node (ChainConfigImpl.rpcUrl), with no app auth header
        this.walletDataSourceProvider = DoubleCheck.provider((dagger.internal.Provider<wallet3.WalletDataSource>) () -> {
            chain.ChainConfigImpl chain = new chain.ChainConfigImpl(standRepositoryProvider.get());
            return new wallet3.SolanaWalletRepository(new solana.SolanaRepositoryImpl(new Retrofit.Builder().baseUrl(chain.getRpcUrl())
                    .client(app.network.config.HttpClientProvider.buildClient())
                    .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshiProvider.get())).build()
                    .create(app.wallet.api.SolanaRpcApi.class), chain));
        });
        // One price store: each instance opens its own DataStore on the same file
        this.currencyPriceStoreProvider = DoubleCheck.provider(
                (dagger.internal.Provider<currency.CurrencyPriceFileStore>) () -> new currency.CurrencyPriceFileStore(context));
        this.cryptoRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider<app.wallet.solana.WalletApi>)
                () -> new app.wallet.solana.CryptoRepositoryImpl(
                        getRetrofit().create(app.wallet.api.WalletApi.class), currencyPriceStoreProvider.get()));
        this.walletCoreApiProvider = DoubleCheck.provider((dagger.internal.Provider<wallet3.WalletCoreApi>)
                () -> new wallet3.WalletRepository(cryptoRepositoryProvider.get(),
                        walletDataSourceProvider.get(), new app.wallet.solana.TransactionSigner(),
                        new wallet3.WalletStore(profileRepositoryProvider.get(), preferencesProvider.get()),
                        profileRepositoryProvider.get(), new chain.ChainConfigImpl(standRepositoryProvider.get())));
        this.walletAnalyticsLoggerProvider = DoubleCheck.provider((dagger.internal.Provider<app.wallet4.WalletAnalyticsLogger>)
                () -> new app.wallet4.WalletAnalyticsInteractor(dispatcherProviderField.get(), analyticsProvider.get(),
                        new settings.StateProviderImpl(profileRepositoryProvider.get()),
                        new app.wallet5.WalletBalanceObserver(walletCoreApiProvider.get(), walletDataSourceProvider.get()),
                        new app.wallet4.SolBalanceInteractor(walletDataSourceProvider.get(), walletCoreApiProvider.get(), dispatcherProviderField.get()),
                        new exchangerate.CryptoRateSource(cryptoRepositoryProvider.get()), getProfileRepositoryImpl(this)));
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
        return (AppComponent) ((GeneratedComponentManager<?>) Contexts.getApplication(
                context.getApplicationContext())).generatedComponent();
    }

    public Retrofit getRetrofit() {
        return retrofitProvider.get();
    }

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

    public static Provider<HomeTabNameProvider> getMainHostRepositoryProvider(AppComponent appComponent) {
        return appComponent.homeTabNameProvider;
    }

    public static Provider<DeepLinkHandler> getDeepLinkHandlerProvider(AppComponent appComponent) {
        return appComponent.deepLinkHandlerProvider;
    }

    public static Provider<QuestService> getQuestUpdatesProvider(AppComponent appComponent) {
        return appComponent.questServiceProvider;
    }

    public static Provider<PlatformApi> getUserLevelProvider(AppComponent appComponent) {
        return appComponent.platformApiProvider;
    }

    public static Provider<GrammarEventBus> getLevelRepositoryProvider(AppComponent appComponent) {
        return appComponent.grammarEventBusProvider;
    }

    /**
     * A new game socket per call, on the app's HTTP client and the stand's address.
     */
    public GameSocketSender createGameSocket() {
        return new GameSocketSender(
                new DefaultSocketContext(new WebSocketClient(apiClientProvider.get()), moshiProvider.get(),
                        new SocketSettings(standRepositoryProvider.get(), new DefaultUrlResolver())),
                tokenHelperProvider.get());
    }

    /** The grammar game's socket, which keeps the last answer explanation: a new one per call. */
    public game.CachedGameUseCase createGrammarGameSocket() {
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
        return new standdeps.StandDependencies(standRepositoryProvider.get(),
                getRetrofit().create(app.network.api.ApiService.class));
    }

    public static ProfileUseCase getProfileUseCase(AppComponent appComponent) {
        return new ProfileUseCase(appComponent.profileRepositoryProvider.get(), appComponent.analyticsProvider.get(),
                appComponent.profileNotifierProvider.get());
    }

    /** Messages to support (write to support, content bug reports): the support API on the selected stand. */
    public static Provider<app.support.write.SupportUseCase> getSupportUseCaseProvider(AppComponent appComponent) {
        return () -> new app.support.write.SupportUseCase(appComponent.dispatcherProviderField.get(),
                new support.SupportRepositoryImpl(appComponent.context, appComponent.getRetrofit().create(support.SupportApi.class),
                        getScreenshotRepositoryProvider(appComponent).get(), appComponent.loggerProvider.get()),
                new ProfileInteractorImpl(appComponent.profileRepositoryProvider.get()));
    }

    public static Provider<app.platform.ScreenshotRepository> getScreenshotRepositoryProvider(AppComponent appComponent) {
        return () -> new app.platform.ScreenshotStore(appComponent.context);
    }

    public static Provider<StringResources> getStringResourcesProvider(AppComponent appComponent) {
        return appComponent.stringResourcesProvider;
    }

    public static WordsRepositoryImpl getStoryRepository(AppComponent appComponent) {
        return new WordsRepositoryImpl(appComponent.remoteRepositoryProvider.get());
    }

    public static Provider<TokenHelper> getTokenHelperProvider(AppComponent appComponent) {
        return appComponent.tokenHelperProvider;
    }

    public static Provider<TokenRepository> getUserSettingsProvider(AppComponent appComponent) {
        return appComponent.tokenRepositoryProvider;
    }

    /**
     * Retrofit's create() returns a new service proxy on each call.
     */
    public LanguageRepository createLanguageRepository() {
        return new LanguageRepository(new LanguageRemoteDataSource(getRetrofit().create(LanguageApi.class)));
    }

    public static ProfileRepositoryHolder getLanguageListUseCase(AppComponent appComponent) {
        return new ProfileRepositoryHolder(appComponent.profileRepositoryProvider.get());
    }

    public static ProfileNameUpdater getUserLanguageUseCase(AppComponent appComponent) {
        return new ProfileNameUpdater(appComponent.profileRepositoryProvider.get());
    }

    public static RemoteMotivationRepository getWelcomeLanguageUseCase(AppComponent appComponent) {
        return new RemoteMotivationRepository(appComponent.remoteRepositoryProvider.get());
    }

    public static Provider<PurchasesSource> getBillingClientProvider(AppComponent appComponent) {
        return appComponent.purchasesSourceProvider;
    }

    public static Provider<StandRepository> getMainStateProvider(AppComponent appComponent) {
        return appComponent.standRepositoryProvider;
    }

    public static Provider<AdsController> getAppConfigProvider(AppComponent appComponent) {
        return appComponent.adsControllerProvider;
    }

    public static Provider<OnboardingStepMapper> getOnboardingStepMapperProvider(AppComponent appComponent) {
        return appComponent.onboardingStepMapperProvider;
    }

    public static WelcomeStateImpl getWelcomeState(AppComponent appComponent) {
        return new WelcomeStateImpl(appComponent.welcomePrefsProvider.get());
    }

    public static Provider<app.paywall.WelcomeFlowProvider> getUserPlanProvider(AppComponent appComponent) {
        return () -> new app.paywall.WelcomePaywallFlow(appComponent.remoteRepositoryProvider.get());
    }

    public static Provider<app.wallet4.WalletAnalyticsLogger> getWalletAnalyticsLoggerProvider(AppComponent appComponent) {
        return appComponent.walletAnalyticsLoggerProvider;
    }

    public static Provider<app.exit.ExitAction> getExitActionProvider(AppComponent appComponent) {
        return appComponent.exitActionProvider;
    }

    public static Provider<app.paywall.PaywallFlowSource> getPaywallFlowSourceProvider(AppComponent appComponent) {
        return () -> new app.paywall.PaywallFlow(appComponent.remoteRepositoryProvider.get());
    }

    /** The LSTAR rate label of the LSTAR explainer and the reward. */
    public static Provider<text.label.LabelProvider> getLstarRepositoryProvider(AppComponent appComponent) {
        return () -> new text.label.RewardLabelProvider(new formatting.AmountFormatter(), appComponent.stringResourcesProvider.get());
    }

    /**
     * A new player per view model; audio is downloaded through the app's HTTP client into the
     * dialogue disk cache.
     */
    public static DialogPlayer getDialogPlayer(AppComponent appComponent) {
        return new DialogPlayer(appComponent.context, new MusicSettingsGate(appComponent.audioSettingsProvider.get()),
                appComponent.dispatcherProviderField.get(),
                new DialogueAudioFetcher(appComponent.apiClientProvider.get(), new DialogueDiskCache(appComponent.context)));
    }

    public static ProfileInteractorImpl getProfileRepositoryImpl(AppComponent appComponent) {
        return new ProfileInteractorImpl(appComponent.profileRepositoryProvider.get());
    }

    // --- story map and dialogues (P5)

    public static storymap.usecase.GetStoryLocationsUseCase getStoryMapUseCase(AppComponent appComponent) {
        return new storymap.usecase.GetStoryLocationsUseCase(
                new app.storymap.StoryMapRepositoryImpl(appComponent.getRetrofit().create(story.StoryDialogApi.class)));
    }

    /** D2: a dialogue with its phrases, by its order number. */
    public static Provider<storymap.usecase.StoryDialogUseCase> getStoryDialogUseCaseProvider(AppComponent appComponent) {
        return () -> new storymap.usecase.GetStoryDialogUseCase(new app.storymap.StoryMapRepositoryImpl(
                appComponent.getRetrofit().create(story.StoryDialogApi.class)), appComponent.dispatcherProviderField.get());
    }

    /** D2: the end of a dialogue, recorded at the backend. */
    public static Provider<app.dialogue.analytics.FinishDialogueAction> getFinishDialogueActionProvider(AppComponent appComponent) {
        return () -> new app.dialogue.analytics.FinishDialogueUseCase(new dialogue.DialogueRepository(
                appComponent.getRetrofit().create(story.StoryDialogApi.class)), appComponent.dispatcherProviderField.get());
    }

    /**
     * D4: the phrase translator over Google Translate v2; the system property app.translate.url
     * points the API's absolute URL at another host (the backend stand-in).
     */
    public static translate.TranslateUseCase getTranslateUseCase(AppComponent appComponent) {
        String host = System.getProperty("app.translate.url");
        OkHttpClient.Builder client = app.network.config.HttpClientProvider.buildClient().newBuilder();
        if (host != null) {
            okhttp3.HttpUrl to = okhttp3.HttpUrl.get(host);
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build()));
        }
        return new translate.TranslateUseCase(new translation.TranslateRepositoryImpl(new apirequest.ApiKeyRemoteCaller(
                appComponent.getRetrofit().newBuilder().client(client.build()).build().create(app.translation.TranslateApi.class))),
                getProfileRepositoryImpl(appComponent));
    }

    /**
     * The story map's own background-music player.
     */
    public static Provider<audio.AudioPlayer> getStorySoundProvider(AppComponent appComponent) {
        return () -> new audio.SpeechAudioPlayer(appComponent.context, new MusicSettingsGate(appComponent.audioSettingsProvider.get()));
    }

    /**
     * The pictures of the story map's locations, decoded once per provider.
     */
    public static Provider<bitmap.BitmapProvider> getStoryLocationProvider(AppComponent appComponent) {
        return () -> new bitmap.BitmapLoader(appComponent.context);
    }

    public static Provider<app.dialogue.analytics.DialogueEventListener> getDialogueEventListenerProvider(AppComponent appComponent) {
        return () -> new app.dialogue.analytics.DialogueAnalytics(appComponent.analyticsProvider.get(),
                getProfileRepositoryImpl(appComponent));
    }

    /**
     * The chatbot button of the story map: the chatbot is in the build; how much a learner may use
     * it is the backend's answer (the scenario list's limit).
     */
    public static chatbot.ChatBotAccessibility getChatBotAccessibility(AppComponent appComponent) {
        return () -> true;
    }

    /** The chatbot (P6): its backend routes, the audio of its replies in the cache folder. */
    public static Provider<chatbot.training.usecase.GetChatBotDialogueList> getChatBotDialogueListUseCaseProvider(AppComponent appComponent) {
        return () -> new chatbot.training.usecase.GetChatBotDialogueListUseCase(appComponent.dispatcherProviderField.get(),
                getChatBotRepository(appComponent));
    }

    private static app.chatbot3.ChatBotRepository getChatBotRepository(AppComponent appComponent) {
        return new app.chatbot3.ChatBotRepositoryImpl(appComponent.platformApiProvider.get(),
                appComponent.getRetrofit().create(service.ChatBotApi.class), new transformer.ChatBotAnswerTransformer(),
                new app.chatbot3.GzipChatBotAudioExtractor(appComponent.platformApiProvider.get(),
                        new service.ChatBotAudioExtractorFileService(appComponent.context.getCacheDir())));
    }

    public static Provider<chatbot.training.usecase.InitChatBotTraining> getInitChatBotTrainingProvider(AppComponent appComponent) {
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
        return new app.tts.TtsProvider(appComponent.context);
    }

    public static Provider<app.audio.url.AudioUrlFetcher> getAudioUrlFetcherProvider(AppComponent appComponent) {
        return () -> new app.audio.url.AudioUrlFetcher(appComponent.dispatcherProviderField.get(),
                new DialogPlayer(appComponent.context, new MusicSettingsGate(appComponent.audioSettingsProvider.get()),
                        appComponent.dispatcherProviderField.get(), new app.audio.url.LocalAudioFiles()));
    }

    /** The learner's recorded speech transcribed by the backend's speech-to-text route. */
    public static Provider<app.transcription.TranscriptionUseCase> getTranscriptionUseCaseProvider(AppComponent appComponent) {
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
        return () -> false;
    }

    public static app.chatbot.accessibility.ChatBotLmsTtsAccessibility getChatBotLmsTtsAccessibility(AppComponent appComponent) {
        return () -> true;
    }

    public static app.chatbot.accessibility.ChatBotFinishButtonAccessibility getChatBotFinishButtonAccessibility(AppComponent appComponent) {
        return () -> true;
    }

    public static Provider<chatbotlist.ChatBotListConverter> getChatBotListConverterProvider(AppComponent appComponent) {
        return chatbotlist.ChatBotListConverter::new;
    }

    public static Provider<chatbottips.ChatBotTipConverter> getChatBotTipsConverterProvider(AppComponent appComponent) {
        return chatbottips.ChatBotTipConverter::new;
    }

    public static Provider<analytics.ChatAnalytics> getChatAnalyticsProvider(AppComponent appComponent) {
        return () -> new analytics.ChatAnalytics(appComponent.analyticsProvider.get());
    }

    public void injectApp(App app) {
        app.currentActivityProvider = activityProvider.get();
        app.appsFlyerWrapper = new AppsFlyerWrapper();
        app.beagleWrapper = BuildConfigFlags.createBeagle();
        app.timberWrapper = new TimberWrapper();
        app.selnodexWrapper = new SelnodexWrapper();
        app.crashlyticsWrapper = new CrashlyticsWrapper();
        app.appNotificationManager = notificationManagerProvider.get();
        app.workerFactory = new AppWorkerFactory(notificationManagerProvider.get());
    }

    public ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory delegateFactory) {
        return new AppViewModelFactory(this, delegateFactory);
    }

    /**
     * No module binds @DisableFragmentGetContextFix.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /** P8: the referral repository over the referral API, as the enter-code screen's repository. */
    public static app.contract3.ContractRepositoryImpl getContractRepository(AppComponent appComponent) {
        return new app.contract3.ContractRepositoryImpl(getReferralRepository(appComponent));
    }

    private static app.referral.ReferralRepository getReferralRepository(AppComponent appComponent) {
        return new app.referral.ReferralRepository(
                appComponent.getRetrofit().create(app.referral2.ReferralApi.class),
                appComponent.dispatcherProviderField.get());
    }

    /** P8: the referral repository, as the invite screen's source of the account's referral data. */
    public static app.contract3.ContractDataSourceImpl getReferralLinkUseCase(AppComponent appComponent) {
        return new app.contract3.ContractDataSourceImpl(getReferralRepository(appComponent));
    }

    public static Provider<formatting.AmountFormatter> getAmountFormatterProvider(AppComponent appComponent) {
        return formatting.AmountFormatter::new;
    }

    public static Provider<app.platform.Clipboard> getClipboardProvider(AppComponent appComponent) {
        return () -> new app.platform.ClipboardHelper(appComponent.context);
    }

    // ViewModelComponentImpl's getters for its header and cases 0-40

    // ViewModelComponentImpl's getters for its cases 41-70

    // ViewModelComponentImpl's getters for its cases 71-98
}
