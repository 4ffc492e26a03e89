/*
 * Base activity for the captcha screen that lazily builds a per-activity dependency component and
 * runs injection once a context becomes available. Both constructors register a
 * CaptchaContextListener, which triggers injection through generatedComponent(). The default view
 * model factory is wrapped by the application component.
 */
package app.captcha2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.di.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import org.letmespeak.R;

public abstract class BaseCaptchaActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Created on first use by double-checked locking. It is volatile so another thread that passes
     * the null check sees the fully built component.
     */
    public volatile ActivityComponent componentManager;
    public final Object componentLock;
    /**
     * Set by CaptchaContextListener so that injection runs at most once, even if the context
     * callback fires again.
     */
    public boolean injected;

    public BaseCaptchaActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new CaptchaContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponent(AppComponent.from(this), this);
                }
            }
        }
        return this.componentManager;
    }

    public BaseCaptchaActivity(int layoutResID) {
        // The layout argument is ignored; the captcha layout is always used.
        super(R.layout.activity_captcha);
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new CaptchaContextListener(this));
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models obtained through this activity come from the
        // app component's factory.
        return AppComponent.from(this).viewModelFactory(super.getDefaultViewModelProviderFactory());
    }
}
