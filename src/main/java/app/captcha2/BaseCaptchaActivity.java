package app.captcha2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import org.letmespeak.R;

public abstract class BaseCaptchaActivity extends AppCompatActivity implements y60.b_2 {
    /**
     * Volatile so the unlocked null check in i() never sees a partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseCaptchaActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new CaptchaContextListener(this));
    }

    @Override // y60.b_2
    public final Object i() {
        // Double-checked locking: at most one manager is ever created, even when i() is called
        // from several threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.i();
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
        return v60.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
