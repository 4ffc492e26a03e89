/*
 * One CompoundButton.OnCheckedChangeListener serves two uses, chosen by kind. With kind 0, target
 * is treated as a SettingsMusicFragment, and its view model gets a MusicFirstToggleIntent with the
 * new checked state. With any other kind, target is treated as a Chip, and the event is relayed to
 * the listener held in its k_3 field.
 */
package app.settings.music;

import android.widget.CompoundButton;

import com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel;
import com.google.android.material.chip.Chip;

import app.support.functional.ParameterChecks;
import orbit.syntax.IntentExtensions;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    /**
     * target must be a SettingsMusicFragment when kind is 0 and a Chip otherwise, or the cast
     * throws ClassCastException.
     */
    public CheckedChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // kind 0 updates a music setting, any other kind forwards to the chip's inner listener
        switch (this.kind) {
            case 0: {
                SettingsMusicFragment settingsFragment = (SettingsMusicFragment) this.target;
                SettingsMusicFragment.Companion companion = SettingsMusicFragment.Companion;
                ParameterChecks.checkNotNullParameter(settingsFragment, "this$0");
                SettingsMusicViewModel model = settingsFragment.getViewModel();
                IntentExtensions.intent(model, new MusicFirstToggleIntent(model, isChecked, null));
                return;
            }
            default: {
                CompoundButton.OnCheckedChangeListener listener = ((Chip) this.target).k_3;
                // When the chip holds no listener, the change is dropped.
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
            }
        }
    }
}
