/*
 * Forwards a click to a stored Kotlin function, passing it the item that the bound adapter
 * delegate holds at click time. The kind value picks a switch branch, but both branches run the
 * same steps, so any kind gives the same behaviour.
 */
package adapters;

import android.view.View;

import delegates.AdapterDelegateBinding;

import kotlin.jvm.functions.Function1;

public final class AdapterClickListener implements View.OnClickListener {
    public final Function1 onClickListener;
    public final AdapterDelegateBinding holder;
    public final int kind;

    public AdapterClickListener(Function1 onClickListener, AdapterDelegateBinding adapterDelegateBinding, int n) {
        this.kind = n;
        this.onClickListener = onClickListener;
        this.holder = adapterDelegateBinding;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1;
        AdapterDelegateBinding adapterDelegateBinding;
        // The item is read from the holder when the click happens, not when the listener is built,
        // so a holder rebound to another item delivers its current item.
        switch (this.kind) {
            case 0: {
                function1 = this.onClickListener;
                adapterDelegateBinding = this.holder;
                function1.invoke(adapterDelegateBinding.getItem());
                return;
            }
            default: {
                function1 = this.onClickListener;
                adapterDelegateBinding = this.holder;
                function1.invoke(adapterDelegateBinding.getItem());
                return;
            }
        }
    }
}
