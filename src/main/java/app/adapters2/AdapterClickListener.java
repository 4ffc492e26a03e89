/*
 * Click listener that passes the item bound to a delegate binding to a stored callback. Both are
 * given at construction, and each click reads the binding's current item.
 */
package app.adapters2;

import android.view.View;

import adapter.AdapterDelegateBinding;
import app.support.functional.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AdapterClickListener implements View.OnClickListener {
    public final AdapterDelegateBinding viewBinding;
    public final Function1 otherClickListener;

    public AdapterClickListener(
            Function1 function1,
            AdapterDelegateBinding adapterDelegateBinding) {
        this.otherClickListener = function1;
        this.viewBinding = adapterDelegateBinding;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.otherClickListener;
        AdapterDelegateBinding adapterDelegateBinding =
                this.viewBinding;
        // Both fields are checked for null on every click, before the callback runs.
        Intrinsics.checkNotNullParameter(
                function1,
                "$onClickOtherListener");
        Intrinsics.checkNotNullParameter(
                adapterDelegateBinding,
                "$this_adapterDelegateViewBinding");
        // The item is read when the click happens, not when the listener is built, so a recycled
        // binding reports the item it holds now.
        function1.invoke(
                adapterDelegateBinding
                        .getItem());
    }
}
