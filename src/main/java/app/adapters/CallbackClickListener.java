/*
 * Forwards a row click to a one-argument callback, passing the value of the row's bound item. The
 * kind given to the constructor decides how the item is read: 0 treats it as a ScholarshipItem,
 * and any other number treats it as a WordSetStatus. The caller must therefore pair each kind with
 * the matching delegate.
 */
package app.adapters;

import android.view.View;

import app.profile.model.ProfileListItem;

import app.support.functional.Intrinsics;

import app.wordsets.WordSetItem;

import kotlin.jvm.functions.Function1;

import app.adapterdelegates.AdapterDelegateBinding;

public final class CallbackClickListener implements View.OnClickListener {
    /**
     * No range is enforced: 0 takes the scholarship branch and every other value takes the
     * word-set branch.
     */
    public final int kind;
    public final Function1 callback;
    public final AdapterDelegateBinding binding;

    public CallbackClickListener(Function1 callback, AdapterDelegateBinding binding, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 onTerminateListener = this.callback;
                AdapterDelegateBinding this_adapterDelegateViewBinding = this.binding;
                Intrinsics.checkNotNullParameter(onTerminateListener, "$onTerminateListener");
                Intrinsics.checkNotNullParameter(this_adapterDelegateViewBinding, "$this_adapterDelegateViewBinding");
                // If the bound item is not a ScholarshipItem, this cast throws a
                // ClassCastException during the click.
                onTerminateListener.invoke(((ProfileListItem.ScholarshipItem) this_adapterDelegateViewBinding.getItem()).value);
                return;
            default:
                Function1 onClickListener = this.callback;
                AdapterDelegateBinding this_adapterDelegateViewBinding2 = this.binding;
                Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
                Intrinsics.checkNotNullParameter(this_adapterDelegateViewBinding2, "$this_adapterDelegateViewBinding");
                onClickListener.invoke(((WordSetItem.WordSetStatus) this_adapterDelegateViewBinding2.getItem()).value);
                return;
        }
    }
}
