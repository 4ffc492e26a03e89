package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.example.englishapp.feature.welcome.check.level.view.CheckLevelViewModel;
import com.example.englishapp.feature.welcome.check.vocabulary.view.PrineRelViewModel;
import com.example.englishapp.feature.welcome.content.view.ContentViewModel;
import com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel;
import com.example.englishapp.feature.welcome.dialog.skip.view.SkipTrainingViewModel;
import com.example.englishapp.feature.welcome.found.view.WelcomeFoundViewModel;
import com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel;
import com.example.englishapp.feature.welcome.result.view.ResultTestViewModel;
import com.example.englishapp.feature.welcome.plan.view.PlanViewModel;
import com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel;
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel;
import com.example.englishapp.feature.host.view.MainHostViewModel;
import com.example.englishapp.feature.main.view.MainViewModel;
import com.example.englishapp.feature.splash.view.SplashViewModel;
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel;

import com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel;
import com.example.englishapp.view.welcomefragment1.login.authsteps.welcome.grammar_test.bottom_sheets.RuleViewModel;

import dispatchers.DispatcherFactory;
import game.GameSocketSender;
import languagerepo.LanguageRepository;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

import results.ResultBusProvider;

/**
 * The part of ViewModelComponentImpl whose view models are in the build: same ids, same cases,
 * same constructor arguments. Once all of ViewModelComponentImpl compiles, AppViewModelFactory
 * builds that instead.
 */
public final class ViewModelComponentLite extends ViewModelComponentBase {

    public static final Set<String> KEYS = new HashSet<>(Arrays.asList(
            "com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel",
            "com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel",
            "com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel",
            "com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel",
            "com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel",
            "com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel",
            "com.example.englishapp.feature.welcome.result.view.ResultTestViewModel",
            "com.example.englishapp.feature.welcome.plan.view.PlanViewModel",
            "com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel",
            "com.example.englishapp.feature.welcome.found.view.WelcomeFoundViewModel",
            "com.example.englishapp.feature.welcome.dialog.skip.view.SkipTrainingViewModel",
            "com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel",
            "com.example.englishapp.feature.welcome.content.view.ContentViewModel",
            "com.example.englishapp.feature.welcome.check.vocabulary.view.PrineRelViewModel",
            "com.example.englishapp.feature.welcome.check.level.view.CheckLevelViewModel",
            "com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel",
            "com.example.englishapp.feature.host.view.MainHostViewModel",
            "com.example.englishapp.feature.main.view.MainViewModel",
            "com.example.englishapp.feature.splash.view.SplashViewModel",
            "com.example.englishapp.view.welcomefragment1.login.authsteps.welcome.grammar_test.bottom_sheets.RuleViewModel",
            "com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel",
            "com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel",
            "com.example.englishapp.feature.subscription.view.SubscriptionViewModel",
            "com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel",
            "com.example.englishapp.feature.profile.check.view.CheckProfileViewModel",
            "com.example.englishapp.feature.settings.exit.view.ExitViewModel",
            "com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel",
            "com.example.englishapp.feature.story.map.view.StoryMapViewModel"));

    public final AppComponent appComponent;
    public final SavedStateHandle savedStateHandle;
    public SwitchingProvider<ViewModel> checkLevelViewModelProvider;
    public SwitchingProvider<ViewModel> authViewModelProvider;
    public SwitchingProvider<ViewModel> otherAuthViewModelProvider;
    public SwitchingProvider<ViewModel> newLoginViewModelProvider;
    public SwitchingProvider<ViewModel> createAccountViewModelProvider;
    public SwitchingProvider<ViewModel> newResetPasswordViewModelProvider;
    public SwitchingProvider<ViewModel> prineRelViewModelProvider;
    public SwitchingProvider<ViewModel> trainingWordInWelcomeViewModelProvider;
    public SwitchingProvider<ViewModel> contentViewModelProvider;
    public SwitchingProvider<ViewModel> motivationViewModelProvider;
    public SwitchingProvider<ViewModel> skipTrainingViewModelProvider;
    public SwitchingProvider<ViewModel> welcomeFoundViewModelProvider;
    public SwitchingProvider<ViewModel> welcomeLanguageViewModelProvider;
    public SwitchingProvider<ViewModel> resultTestViewModelProvider;
    public SwitchingProvider<ViewModel> planViewModelProvider;
    public SwitchingProvider<ViewModel> speakNowViewModelProvider;
    public SwitchingProvider<ViewModel> mainHostViewModelProvider;
    public SwitchingProvider<ViewModel> mainViewModelProvider;
    public SwitchingProvider<ViewModel> splashViewModelProvider;
    public SwitchingProvider<ViewModel> ruleViewModelProvider;
    public SwitchingProvider<ViewModel> wsGrammarTestViewModelProvider;
    public SwitchingProvider<ViewModel> wsWelcomeLevelViewModelProvider;
    public SwitchingProvider<ViewModel> subscriptionViewModelProvider;
    public SwitchingProvider<ViewModel> profileListViewModelProvider;
    public SwitchingProvider<ViewModel> checkProfileViewModelProvider;
    public SwitchingProvider<ViewModel> exitViewModelProvider;
    public SwitchingProvider<ViewModel> paywallChooseCharacterViewModelProvider;
    public SwitchingProvider<ViewModel> storyMapViewModelProvider;

    public ViewModelComponentLite(final AppComponent appComponent, final SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        this.checkLevelViewModelProvider = new SwitchingProvider<>(appComponent, this, 10);
        this.authViewModelProvider = new SwitchingProvider<>(appComponent, this, 3);
        this.otherAuthViewModelProvider = new SwitchingProvider<>(appComponent, this, 45);
        this.newLoginViewModelProvider = new SwitchingProvider<>(appComponent, this, 41);
        this.createAccountViewModelProvider = new SwitchingProvider<>(appComponent, this, 20);
        this.newResetPasswordViewModelProvider = new SwitchingProvider<>(appComponent, this, 42);
        this.prineRelViewModelProvider = new SwitchingProvider<>(appComponent, this, 12);
        this.trainingWordInWelcomeViewModelProvider = new SwitchingProvider<>(appComponent, this, 81);
        this.contentViewModelProvider = new SwitchingProvider<>(appComponent, this, 19);
        this.motivationViewModelProvider = new SwitchingProvider<>(appComponent, this, 39);
        this.skipTrainingViewModelProvider = new SwitchingProvider<>(appComponent, this, 73);
        this.welcomeFoundViewModelProvider = new SwitchingProvider<>(appComponent, this, 89);
        this.welcomeLanguageViewModelProvider = new SwitchingProvider<>(appComponent, this, 90);
        this.resultTestViewModelProvider = new SwitchingProvider<>(appComponent, this, 62);
        this.planViewModelProvider = new SwitchingProvider<>(appComponent, this, 49);
        this.speakNowViewModelProvider = new SwitchingProvider<>(appComponent, this, 74);
        this.mainHostViewModelProvider = new SwitchingProvider<>(appComponent, this, 37);
        this.mainViewModelProvider = new SwitchingProvider<>(appComponent, this, 38);
        this.ruleViewModelProvider = new SwitchingProvider<>(appComponent, this, 66);
        this.splashViewModelProvider = new SwitchingProvider<>(appComponent, this, 75);
        this.wsGrammarTestViewModelProvider = new SwitchingProvider<>(appComponent, this, 97);
        this.wsWelcomeLevelViewModelProvider = new SwitchingProvider<>(appComponent, this, 98);
        this.subscriptionViewModelProvider = new SwitchingProvider<>(appComponent, this, 77);
        this.profileListViewModelProvider = new SwitchingProvider<>(appComponent, this, 51);
        this.checkProfileViewModelProvider = new SwitchingProvider<>(appComponent, this, 11);
        this.exitViewModelProvider = new SwitchingProvider<>(appComponent, this, 26);
        this.paywallChooseCharacterViewModelProvider = new SwitchingProvider<>(appComponent, this, 47);
        this.storyMapViewModelProvider = new SwitchingProvider<>(appComponent, this, 76);
    }

    public static SavedStateHandle getSavedStateHandle(ViewModelComponentLite viewModelComponent) {
        return viewModelComponent.savedStateHandle;
    }

    /**
     * ViewModelComponentImpl's createGrammarTestInteractor: a new game socket per view model.
     */
    public static LanguageRepository createLanguageRepository(ViewModelComponentLite viewModelComponent) {
        return viewModelComponent.appComponent.createLanguageRepository();
    }

    public static GameSocketSender createGrammarTestInteractor(ViewModelComponentLite viewModelComponent) {
        return viewModelComponent.appComponent.createGameSocket();
    }

    @Override
    public Map<String, Provider<ViewModel>> getViewModelMap() {
        Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
        map.put("com.example.englishapp.feature.host.view.MainHostViewModel", mainHostViewModelProvider);
        map.put("com.example.englishapp.feature.main.view.MainViewModel", mainViewModelProvider);
        map.put("com.example.englishapp.view.welcomefragment1.login.authsteps.welcome.grammar_test.bottom_sheets.RuleViewModel",
                ruleViewModelProvider);
        map.put("com.example.englishapp.feature.splash.view.SplashViewModel", splashViewModelProvider);
        map.put("com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel",
                wsGrammarTestViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel",
                wsWelcomeLevelViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.check.level.view.CheckLevelViewModel", checkLevelViewModelProvider);
        map.put("com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel", authViewModelProvider);
        map.put("com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel", otherAuthViewModelProvider);
        map.put("com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel", newLoginViewModelProvider);
        map.put("com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel", createAccountViewModelProvider);
        map.put("com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel",
                newResetPasswordViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.check.vocabulary.view.PrineRelViewModel", prineRelViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel",
                trainingWordInWelcomeViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.content.view.ContentViewModel", contentViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel", motivationViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.dialog.skip.view.SkipTrainingViewModel", skipTrainingViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.found.view.WelcomeFoundViewModel", welcomeFoundViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel", welcomeLanguageViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.result.view.ResultTestViewModel", resultTestViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.plan.view.PlanViewModel", planViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel", speakNowViewModelProvider);
        map.put("com.example.englishapp.feature.subscription.view.SubscriptionViewModel", subscriptionViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel", profileListViewModelProvider);
        map.put("com.example.englishapp.feature.profile.check.view.CheckProfileViewModel", checkProfileViewModelProvider);
        map.put("com.example.englishapp.feature.settings.exit.view.ExitViewModel", exitViewModelProvider);
        map.put("com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel",
                paywallChooseCharacterViewModelProvider);
        map.put("com.example.englishapp.feature.story.map.view.StoryMapViewModel", storyMapViewModelProvider);
        return map;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final ViewModelComponentLite viewModelComponent;
        public final int id;

        public SwitchingProvider(
                final AppComponent appComponent,
                final ViewModelComponentLite viewModelComponent,
                final int id) {
            this.appComponent = appComponent;
            this.viewModelComponent = viewModelComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                // The dispatcher, grammar catalog and wallet analytics arguments of
                // ViewModelComponentImpl's case 37 are left out: MainHostViewModel's code that
                // used them did not survive.
                case 37:
                    return (T) new MainHostViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getMainHostRepositoryProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getDeepLinkHandlerProvider(appComponent).get(),
                            AppComponent.getQuestUpdatesProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 66:
                    return (T) new RuleViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getLevelRepositoryProvider(appComponent).get());

                // ViewModelComponentImpl passes ResultChannelProvider.provide(), another name of
                // the app's one router.
                case 38:
                    return (T) new MainViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            AppComponent.getMainStateProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getAppConfigProvider(appComponent).get());

                // ViewModelComponentImpl's case 76 passes the same kinds of arguments in another
                // order than StoryMapViewModel takes them; these follow the constructor.
                case 76:
                    return (T) new com.example.englishapp.feature.story.map.view.StoryMapViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getStorySoundProvider(appComponent).get(),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getStoryMapUseCase(appComponent),
                            AppComponent.getDialogueEventListenerProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getStoryLocationProvider(appComponent).get(),
                            AppComponent.getChatBotAccessibility(appComponent));

                case 75:
                    return (T) new SplashViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            ResultBusProvider.provide());

                case 97:
                    return (T) new WsGrammarTestViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getUserLevelProvider(appComponent).get(),
                            AppComponent.getLevelRepositoryProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            createGrammarTestInteractor(viewModelComponent));

                case 98:
                    return (T) new WsWelcomeLevelViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getLevelRepositoryProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                case 10:
                    return (T) new CheckLevelViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                // ViewModelComponentImpl's login repository and reset use case are the profile
                // list use case and the repository holder over the app's one profile repository.
                case 41:
                    return (T) new com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new profile.usecase.ProfileListUseCase(appComponent.profileRepositoryProvider.get(),
                                    AppComponent.getDispatcherProvider(appComponent).get()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getEventChannelsProvider(appComponent).get(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 20:
                    return (T) new com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            new repository2.RepositoryHolder(appComponent.profileRepositoryProvider.get()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 42:
                    return (T) new com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new repository2.RepositoryHolder(appComponent.profileRepositoryProvider.get()),
                            new errors.ErrorParser(appComponent.moshiProvider.get()),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getEventChannelsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                // ViewModelComponentImpl's Google/Apple sign-in services and profile-list sources,
                // built here over the current activity and the app's one profile repository.
                case 3:
                    return (T) new com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            new auth.GoogleAuthService(appComponent.activityProvider.get(),
                                    AppComponent.getStringResourcesProvider(appComponent).get(),
                                    new googlesignin.DefaultGoogleSignInWrapper(appComponent.context)),
                            new profile.list.ProfileListRepository(appComponent.profileRepositoryProvider.get()),
                            new app.callbacks2.AppleSignInManager(appComponent.activityProvider.get(),
                                    AppComponent.getStringResourcesProvider(appComponent).get()),
                            new app.profile.remote.ProfileListRepository(appComponent.profileRepositoryProvider.get()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getEventChannelsProvider(appComponent).get(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getDialogPlayer(appComponent));

                case 45:
                    return (T) new com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getEventChannelsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getDialogPlayer(appComponent));

                case 12:
                    return (T) new PrineRelViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                // The words use case and progress uploader of ViewModelComponentImpl are both the
                // word-set API here; the speech player is built the way its other callers build it.
                case 81: {
                    repository.QuantumRepositoryImpl words = new repository.QuantumRepositoryImpl(
                            appComponent.getRetrofit().create(app.wordset.network.WordSetApi.class));
                    return (T) new com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new welnorex.WordUploader(words),
                            new welnorex.WordApiHolderC(words),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new app.audio2.SpeechPlayer(appComponent.context,
                                    new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get())),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get());
                }

                case 19:
                    return (T) new ContentViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getStoryRepository(appComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                case 39:
                    return (T) new MotivationViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                case 73:
                    return (T) new SkipTrainingViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getDialogPlayer(appComponent));

                case 89:
                    return (T) new WelcomeFoundViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getDialogPlayer(appComponent));

                case 90:
                    // ViewModelComponentImpl also passes `new k1_2()`, an argument the view model
                    // does not take.
                    return (T) new WelcomeLanguageViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new DispatcherFactory(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            AppComponent.getUserSettingsProvider(appComponent).get(),
                            createLanguageRepository(viewModelComponent),
                            AppComponent.getLanguageListUseCase(appComponent),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getUserLanguageUseCase(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getWelcomeLanguageUseCase(appComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent),
                            AppComponent.getBillingClientProvider(appComponent).get());

                case 62:
                    return (T) new ResultTestViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 49:
                    return (T) new PlanViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getUserPlanProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getDialogPlayer(appComponent));

                case 74:
                    return (T) new SpeakNowViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                // The subscription adapters stand for ViewModelComponentImpl's billing providers,
                // all over the app's one SubscriptionRepository.
                case 77:
                    return (T) new SubscriptionViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            getSavedStateHandle(viewModelComponent),
                            new subscription.ConfigRepositoryAdapter(appComponent.subscriptionRepositoryProvider.get()),
                            AppComponent.getBillingClientProvider(appComponent).get(),
                            new subscription.PaywallProductAdapter(appComponent.subscriptionRepositoryProvider.get()),
                            new subscription.PaywallListenerAdapter(appComponent.subscriptionRepositoryProvider.get()),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new subscription.CharacterRepositoryAdapter(appComponent.subscriptionRepositoryProvider.get()),
                            new billing.period.ResourcePeriodFormatter(AppComponent.getStringResourcesProvider(appComponent).get()),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new app.analytics4.PaywallAnalyticsLogger(AppComponent.getAnalyticsProvider(appComponent).get()));

                case 51:
                    return (T) new com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getUserSettingsProvider(appComponent).get(),
                            new profile.usecase.ProfileListUseCase(appComponent.profileRepositoryProvider.get(),
                                    AppComponent.getDispatcherProvider(appComponent).get()),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new app.profile.visa.ProfileVisaProvider(AppComponent.getStringResourcesProvider(appComponent).get(),
                                    new profile2.ProfileSubscriptionChecker()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            new repository2.RepositoryHolder(appComponent.profileRepositoryProvider.get()),
                            AppComponent.getMainStateProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 26:
                    return (T) new com.example.englishapp.feature.settings.exit.view.ExitViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getExitActionProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 11:
                    return (T) new com.example.englishapp.feature.profile.check.view.CheckProfileViewModel(
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            AppComponent.getExitActionProvider(appComponent).get(),
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get(),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            getSavedStateHandle(viewModelComponent));

                // The market, wallet and purchase pieces of ViewModelComponentImpl's case 47, built
                // over the app's wallet core, Solana source, market API and one wallet event bus.
                case 47: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    wallet3.WalletCoreApi walletCore = appComponent.walletCoreApiProvider.get();
                    wallet3.WalletDataSource solana = appComponent.walletDataSourceProvider.get();
                    app.wallet.solana.WalletApi marketApi = appComponent.cryptoRepositoryProvider.get();
                    market.filter.RemoteMarketFilterProvider filter = new market.filter.RemoteMarketFilterProvider(
                            appComponent.remoteRepositoryProvider.get(), appComponent.moshiProvider.get());
                    app.wallet5.WalletStateProvider activeWallet = new app.wallet5.WalletStateProvider(walletCore);
                    app.wallet4.SolBalanceInteractor solBalance = new app.wallet4.SolBalanceInteractor(solana, walletCore, dispatcherProvider);
                    app.wallet5.WalletBalanceRequest balance = new app.wallet5.WalletBalanceRequest(walletCore, solana);
                    formatting.AmountFormatter amountFormatter = new formatting.AmountFormatter();
                    return (T) new com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel(
                            dispatcherProvider,
                            new app.character.purchase.GetListOfCharactersByRarityForBuyUseCase(marketApi, dispatcherProvider,
                                    new app.character.purchase.CharacterFilterUseCase(filter)),
                            new marketconfig.GetMarketViewConfigUseCase(dispatcherProvider, filter),
                            new app.market.convert.MarketCharacterUIConverter(amountFormatter, new app.market.convert.CharacterFormatter(),
                                    new exchangerate.CryptoRateSource(marketApi), activeWallet,
                                    new app.wallet5.WalletBalanceObserver(walletCore, solana)),
                            new app.shop.CharacterShop(),
                            new paywall.purchase.PurchaseDelegate(activeWallet,
                                    new app.character.purchase.GetPurchaseCharacterInfoUseCase(
                                            new app.character.purchase.GetBuyingEscrowTxFeesUseCase(marketApi, dispatcherProvider),
                                            solBalance, balance, amountFormatter),
                                    new app.character.purchase.PurchaseCharacterUseCase(
                                            new app.transaction.requester.TransactionRequester2(walletCore, dispatcherProvider,
                                                    appComponent.walletEventBusProvider.get(), appComponent.platformApiProvider.get(),
                                                    solana, AppComponent.getProfileUseCase(appComponent)),
                                            walletCore, dispatcherProvider,
                                            new app.wallet3.CharacterPurchaseDataSourceImpl(
                                                    appComponent.getRetrofit().create(app.wallet.api.CharacterApi.class)),
                                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get()),
                                    ResultBusProvider.provide()),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            activeWallet,
                            solBalance,
                            balance,
                            appComponent.walletEventBusProvider.get(),
                            ResultBusProvider.provide());
                }

                default:
                    throw new AssertionError(id);
            }
        }
    }
}
