/*
 * Sends each checked-state change of its button to the music settings view model as a
 * MusicSecondToggleIntent.
 */
package app.settings.music;

import android.widget.CompoundButton;

import com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel;

import kotlin.jvm.internal.Intrinsics;
import orbit.syntax.IntentExtensions;

public final class MusicSecondToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsMusicFragment settingsFragment;

    public MusicSecondToggleListener(SettingsMusicFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsMusicFragment.Companion companion = SettingsMusicFragment.Companion;
        SettingsMusicFragment settingsFragment = this.settingsFragment;
        // A null fragment reference makes Kotlin's Intrinsics check throw NullPointerException
        // before any view model access.
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        SettingsMusicViewModel model = settingsFragment.getViewModel();
        // isChecked goes into the intent unchanged: switching on sends true and switching off
        // sends false.
        IntentExtensions.intent(model, new MusicSecondToggleIntent(model, isChecked));
    }
}
