/*
 * Gives typed access to a topic row's views. GrammarItemInflater inflates item_grammar and passes
 * the result to bind, which casts the row's top view to LinearLayoutCompat and finds the title,
 * description and energy texts by id. GrammarItemDelegate then writes into those fields on each
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import org.letmespeak.R;

/**
 * A grammar topic row (item_grammar): its name, rule header and stars with the energy it costs.
 */
public final class ItemGrammarBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvEnergy;

    public ItemGrammarBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvDescription, @NonNull TextView tvEnergy) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.tvEnergy = tvEnergy;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGrammarBinding bind(@NonNull View rootView) {
        // The cast throws unless the inflated root is a LinearLayoutCompat.
        return new ItemGrammarBinding((LinearLayoutCompat) rootView, rootView.findViewById(R.id.tvTitle),
                rootView.findViewById(R.id.tvDescription), rootView.findViewById(R.id.tvEnergy));
    }
}
