/*
 * Injection entry point; HiltFragment casts its generated component to this type to inject a
 * WalletActionsFragment.
 */
package app.fragments;

public interface FragmentInjector {
    void injectFragment(WalletActionsFragment fragment);
}
