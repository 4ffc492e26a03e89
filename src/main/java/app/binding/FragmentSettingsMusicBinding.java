/*
 * Gives the music settings screen typed access to its LinearLayout root, its toolbar and five
 * switches: music and sounds for stories, music and sounds for grammar, and sounds for the whole
 * app. bind looks up each child by the id named like its field and passes them to the public
 * constructor in that order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import org.letmespeak.R;

/** View binding of layout fragment_settings_music. */
public final class FragmentSettingsMusicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout ltRoot;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final SwitchMaterial smMusicInStory;

    @NonNull
    public final SwitchMaterial smSoundsInStory;

    @NonNull
    public final SwitchMaterial smMusicInGrammar;

    @NonNull
    public final SwitchMaterial smSoundsInGrammar;

    @NonNull
    public final SwitchMaterial smSoundsInApp;

    /**
     * Takes the root, then the toolbar, then the story, grammar and app switches. All five
     * switches share one type, so two swapped arguments still compile and the settings get mixed
     * up.
     */
    public FragmentSettingsMusicBinding(@NonNull LinearLayout ltRoot, @NonNull MaterialToolbar toolbar, @NonNull SwitchMaterial smMusicInStory, @NonNull SwitchMaterial smSoundsInStory, @NonNull SwitchMaterial smMusicInGrammar, @NonNull SwitchMaterial smSoundsInGrammar, @NonNull SwitchMaterial smSoundsInApp) {
        this.ltRoot = ltRoot;
        this.toolbar = toolbar;
        this.smMusicInStory = smMusicInStory;
        this.smSoundsInStory = smSoundsInStory;
        this.smMusicInGrammar = smMusicInGrammar;
        this.smSoundsInGrammar = smSoundsInGrammar;
        this.smSoundsInApp = smSoundsInApp;
    }

    /**
     * Returns the narrower LinearLayout type. The ViewBinding contract asks only for a View, and
     * Java allows this covariant return.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return ltRoot;
    }

    @NonNull
    public static FragmentSettingsMusicBinding bind(@NonNull View rootView) {
        // Uses the given view itself as the root, so bind must get the layout's top view, and that
        // view must be a LinearLayout or the cast throws.
        return new FragmentSettingsMusicBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.smMusicInStory), rootView.findViewById(R.id.smSoundsInStory), rootView.findViewById(R.id.smMusicInGrammar), rootView.findViewById(R.id.smSoundsInGrammar), rootView.findViewById(R.id.smSoundsInApp));
    }
}
