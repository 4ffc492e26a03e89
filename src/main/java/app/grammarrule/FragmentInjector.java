/*
 * Lets the fragment component inject the grammar rule fragment on attach.
 */
package app.grammarrule;

public interface FragmentInjector {
    void injectFragment();
}
