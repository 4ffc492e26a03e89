/*
 * Builds the activity-level objects of the app's hand-wired dependency graph. An instance pairs
 * one activity with the app's AppComponent. inject(Activity) fills the fields of two debug
 * activities from that component's providers. fragmentComponentBuilder() gives Hilt's
 * FragmentComponentManager a builder that must receive a non-null fragment before build() returns
 * a FragmentCImpl. That fragment component holds only its parent and the fragment. Every injector
 * method it implements here has an empty body.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.splash2.SplashInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.Preconditions;

/**
 * The activity component, joined by hand: builds the fragment component that Hilt's
 * FragmentComponentManager asks the host activity for.
 */
public final class ActivityComponent implements GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, app.captcha2.CaptchaCallback {

    /**
     * The app-wide component. Everything inject() builds reads its providers, and the fragment
     * components reach it through this field.
     */
    public final AppComponent appComponent;
    /**
     * The activity this component was created for. The methods shown here never read it.
     */
    public final Activity activity;

    public ActivityComponent(AppComponent appComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
    }

    /** The captcha activity's injection: it has no injected fields. */
    @Override
    public void onReady() {
    }

    /** The debug tools' injected fields (base.BaseActivity), built as the view models' cases build them. */
    public void inject(Activity target) {
        // Only these two debug activities receive fields. Any other activity passed in is left as
        // it is, and no error is raised.
        if (target instanceof com.example.englishapp.feature.debug.auth.AuthActivity) {
            com.example.englishapp.feature.debug.auth.AuthActivity authActivity =
                    (com.example.englishapp.feature.debug.auth.AuthActivity) target;
            // Each call builds new Google and Apple sign-in delegates. Only the app-wide
            // ActivityProvider and the string resources are shared with the rest of the app.
            authActivity.googleDelegate = new auth.GoogleAuthService(appComponent.activityProvider.get(),
                    AppComponent.getStringResourcesProvider(appComponent).get(),
                    new googlesignin.DefaultGoogleSignInWrapper(appComponent.context));
            authActivity.appleDelegate = new app.callbacks2.AppleSignInManager(appComponent.activityProvider.get(),
                    AppComponent.getStringResourcesProvider(appComponent).get());
        } else if (target instanceof com.example.englishapp.feature.debug.recognition.RecognitionActivity) {
            ((com.example.englishapp.feature.debug.recognition.RecognitionActivity) target).recognizeRepository =
                    new prinenex.WordAdjustmentAligner(appComponent.context, appComponent.moshiProvider.get());
        }
    }

    /**
     * Hilt's fragment component manager calls this for each fragment that needs a component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Returns a new builder on every call. Each builder keeps this activity component, so the
        // fragment component it builds can still reach the app component.
        return new FragmentCBuilder(this);
    }

    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final ActivityComponent activityComponent;
        /**
         * Null until fragment() is called, and build() refuses to run while it is null.
         */
        private Fragment fragment;

        FragmentCBuilder(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // Preconditions.checkNotNull throws on a null argument, so a null fragment fails here
            // and is never stored.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Throws a NullPointerException naming the Fragment class when fragment() was never
            // called on this builder.
            Preconditions.checkNotNull(fragment, Fragment.class.getCanonicalName() + " must be set");
            // Creates a new component on every build(). Nothing is cached between fragments or
            // between builds.
            return new FragmentCImpl(activityComponent, fragment);
        }
    }

    /**
     * One per fragment; implements the injector interface each Hilt fragment base casts to.
     */
    public static final class FragmentCImpl implements FragmentComponent, GeneratedComponent,
            SplashInjector, app.fragments3.FragmentInjector, checklevel.CheckLevelInjector,
            app.ui.fragments.ContentInjector, app.grammartest.FragmentInjector, app.grammar.rules.RulesCallback,
            app.login.actions.LoginInjector, plan.PlanInjector, auth.welcome.HiltFragmentEntryPoint,
            otherauth.view.AuthFragmentInjector, app.fraud.nftbanned.FragmentInjector, learning.LearningCallback,
            app.profile.ManagedFragmentInjector, app.settings.music.MusicInjector,
            app.contract2.ActiveContractListener, reward.view.ReviewFragmentInjector, app.captcha2.CaptchaInjector,
            app.referral.activate.WidgetEntryPoint,
            app.reward6.RewardDialogEntryPoint, app.grammarrule.FragmentInjector, solrovel.ComponentInjector,
            grammar.main.coroutines.FragmentInjector {
        /**
         * The parent. App-wide providers are reachable from here as
         * activityComponent.appComponent.
         */
        public final ActivityComponent activityComponent;
        public final Fragment fragment;

        FragmentCImpl(ActivityComponent activityComponent, Fragment fragment) {
            this.activityComponent = activityComponent;
            this.fragment = fragment;
        }

        /**
         * The fragments of these injectors have no injected fields; their view models come from
         * the view-model factory.
         */
        @Override
        public void inject() {
        }

        /**
         * Like inject(), these callbacks of the other injector interfaces do nothing. The
         * fragments that call them receive no fields.
         */
        @Override
        public void injectSettings() {
        }

        @Override
        public void onRulesReady() {
        }

        @Override
        public void onInjected() {
        }

        @Override
        public void onConfirm() {
        }

        @Override
        public void injectFragment() {
        }

        /**
         * Also empty: the fragment passed in is not touched.
         */
        @Override
        public void inject(solrovel.SolroVelFragment fragment) {
        }
    }
}
