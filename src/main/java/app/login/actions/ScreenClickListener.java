/*
 * Routes clicks for several screens through one listener, with action choosing the branch and the
 * cast of the stored object. Actions 0, 2 and 3 post an action or effect to a screen's view model
 * through id0.e_2.b: forgot password on login, back press on music settings, and skip training on
 * the welcome level screen. Action 1 leaves the reset-password screen through its view model's
 * router. Action 4 toggles a dropdown field. Any other action passes the object and view to
 * r3_2.a. A mismatched object type fails the cast with ClassCastException.
 */
package app.login.actions;

import android.view.View;

import com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel;
import com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel;
import com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel;
import com.my.target.r3_2;

import app.settings.music.OnBackPressedCoroutine;
import app.settings.music.SettingsMusicFragment;

import app.auth.resetpassword.ResetPasswordFragment;

import welcome.level.SkipTrainingEffect;
import welcome.level.WsWelcomeLevelFragment;

import widgets.DropdownFieldDelegate;

public final class ScreenClickListener
implements View.OnClickListener {
    public final int action;
    public final Object myValue;

    public ScreenClickListener(Object object, int n) {
        this.action = n;
        this.myValue = object;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        Object object = this.myValue;
        switch (n) {
            case 0: {
                NewLoginFragment newLoginFragment = (NewLoginFragment) object;
                NewLoginViewModel viewModel = newLoginFragment.getViewModel();
                id0.e_2.b(viewModel, new ForgetClickAction(viewModel, null));
                return;
            }
            case 1: {
                ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) object;
                // Leaves the screen straight away through the router instead of posting an action
                // to the view model.
                resetPasswordFragment.getViewModel().router.exit();
                return;
            }
            case 2: {
                SettingsMusicFragment fragmentSettingsMusic = (SettingsMusicFragment) object;
                SettingsMusicViewModel viewModel = fragmentSettingsMusic.getViewModel();
                id0.e_2.b(viewModel, new OnBackPressedCoroutine(viewModel, null));
                return;
            }
            case 3: {
                WsWelcomeLevelFragment wsWelcomeLevelFragment = (WsWelcomeLevelFragment) object;
                // Unlike the other branches, which call getViewModel, this one reads the
                // fragment's viewModel holder with getValue and casts the result.
                id0.e_2.b((WsWelcomeLevelViewModel) wsWelcomeLevelFragment.viewModel.getValue(), new SkipTrainingEffect(null));
                return;
            }
            case 4:
                ((DropdownFieldDelegate) object).toggle();
                return;
            // Every action value not listed above lands here, so the stored object must be an r3_2
            // for those values.
            default:
                r3_2.a((r3_2) object, view);
                return;
        }
    }
}
