/*
 * Hook that HiltLoginFragment casts its generated component to and calls on attach.
 */
package app.login.actions;

public interface LoginInjector {
    void inject();
}
