/*
 * Serves two focus targets from one listener class, with action choosing the branch and the cast
 * of the stored object. Action 0 sends a Labels event carrying the new focus flag, with the login
 * fragment's view model, to id0.e_2.b. Any other action updates a DropdownFieldDelegate's focused
 * flag and refreshes it.
 */
package app.login.actions;

import android.view.View;

import widgets.DropdownFieldDelegate;

public final class FocusChangeListener
implements View.OnFocusChangeListener {
    public final int action;
    public final Object myValue;

    public FocusChangeListener(Object object, int n) {
        this.action = n;
        this.myValue = object;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int n = this.action;
        Object object = this.myValue;
        switch (n) {
            case 0: {
                NewLoginFragment newLoginFragment = (NewLoginFragment) object;
                id0.e_2.b(newLoginFragment.getViewModel(), new Labels(hasFocus, null));
                return;
            }
            default: {
                DropdownFieldDelegate delegate = (DropdownFieldDelegate) object;
                delegate.focused = hasFocus;
                delegate.refresh();
                // The refresh runs first with the new focus value. Only on losing focus is the
                // field then unchecked and its dirty flag cleared; gaining focus leaves both as
                // they were.
                if (!hasFocus) {
                    delegate.setChecked(false);
                    delegate.dirty = false;
                }
                return;
            }
        }
    }
}
