package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;
import javax.inject.Provider;

/**
 * A view-model component: one per view model, holding its SavedStateHandle, with a provider for
 * each view model it can build, keyed by the view model's class name.
 */
public abstract class ViewModelComponentBase {
    public abstract Map<String, ? extends Provider<? extends ViewModel>> getViewModelMap();
}
