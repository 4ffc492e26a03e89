/*
 * Declares the member-injection entry BaseHiltFragment calls on its generated component.
 */
package app.topup;

public interface FragmentInjector {
    void inject(CollectCoinsCoroutine collectCoinsCoroutine);
}
