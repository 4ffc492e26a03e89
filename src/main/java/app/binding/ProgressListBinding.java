/*
 * Holds a LinearLayoutCompat root, a CircularProgressIndicator, a second LinearLayoutCompat
 * content, a RecyclerView and a MaterialTextView emptyText. The constructor sets these final
 * fields once, and getRoot returns rootView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ProgressListBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final LinearLayoutCompat content;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialTextView emptyText;

    /**
     * rootView and content are both LinearLayoutCompat, so their order is unchecked; nothing here
     * toggles visibility among progress, list and emptyText.
     */
    public ProgressListBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CircularProgressIndicator progress, @NonNull LinearLayoutCompat content,
            @NonNull RecyclerView list, @NonNull MaterialTextView emptyText) {
        this.rootView = rootView;
        this.progress = progress;
        this.content = content;
        this.list = list;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
