package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.example.englishapp.feature.splash.view.SplashViewModel;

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
            "com.example.englishapp.feature.splash.view.SplashViewModel"));

    public final AppComponent appComponent;
    public final SavedStateHandle savedStateHandle;
    public SwitchingProvider<ViewModel> splashViewModelProvider;

    public ViewModelComponentLite(final AppComponent appComponent, final SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        this.splashViewModelProvider = new SwitchingProvider<>(appComponent, this, 75);
    }

    public static SavedStateHandle getSavedStateHandle(ViewModelComponentLite viewModelComponent) {
        return viewModelComponent.savedStateHandle;
    }

    @Override
    public Map<String, Provider<ViewModel>> getViewModelMap() {
        Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
        map.put("com.example.englishapp.feature.splash.view.SplashViewModel", splashViewModelProvider);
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
                case 75:
                    return (T) new SplashViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            ResultBusProvider.provide());

                default:
                    throw new AssertionError(id);
            }
        }
    }
}
