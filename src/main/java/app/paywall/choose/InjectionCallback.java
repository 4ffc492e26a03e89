/*
 * Lets the fragment component inject the paywall character fragment on attach.
 */
package app.paywall.choose;

public interface InjectionCallback {
    void injectFragment();
}
