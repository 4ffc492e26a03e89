/*
 * Runs one-time injection for a BaseCaptchaActivity when its context becomes available. It sets
 * the activity's injected flag before calling into the component, so a repeated callback does
 * nothing. It then casts the generated component to CaptchaCallback and calls onReady.
 */
package app.captcha2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.example.englishapp.feature.security.view.CaptchaActivity;

public final class CaptchaContextListener implements OnContextAvailableListener {
    public final BaseCaptchaActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        BaseCaptchaActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            CaptchaCallback callback = (CaptchaCallback) activity.generatedComponent();
            // Cast check: the base activity must be a CaptchaActivity.
            CaptchaActivity captchaActivity = (CaptchaActivity) activity;
            callback.onReady();
        }
    }

    public CaptchaContextListener(BaseCaptchaActivity baseCaptchaActivity) {
        this.activity = baseCaptchaActivity;
    }
}
