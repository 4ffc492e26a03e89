/*
 * Holds an outer and an inner LinearLayoutCompat, five SwitchMaterial toggles, a MaterialToolbar
 * and two separator views as public final fields set once by the constructor; getRoot returns the
 * outer layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final SwitchMaterial soundSwitch;

  @NonNull
  public final SwitchMaterial vibrationSwitch;

  @NonNull
  public final SwitchMaterial notificationSwitch;

  @NonNull
  public final SwitchMaterial autoPlaySwitch;

  @NonNull
  public final SwitchMaterial darkModeSwitch;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorBottom;

  /**
   * The five switches share a type, so their order in the call (sound, vibration, notification,
   * auto-play, dark mode) alone decides which field gets which switch, and a reordered call
   * compiles. The same holds for rootView and contentLayout, and for the two separators.
   */
  public SettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull SwitchMaterial soundSwitch,
      @NonNull SwitchMaterial vibrationSwitch, @NonNull SwitchMaterial notificationSwitch,
      @NonNull SwitchMaterial autoPlaySwitch, @NonNull SwitchMaterial darkModeSwitch,
      @NonNull MaterialToolbar toolbar, @NonNull View separatorTop,
      @NonNull View separatorBottom) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.soundSwitch = soundSwitch;
    this.vibrationSwitch = vibrationSwitch;
    this.notificationSwitch = notificationSwitch;
    this.autoPlaySwitch = autoPlaySwitch;
    this.darkModeSwitch = darkModeSwitch;
    this.toolbar = toolbar;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
