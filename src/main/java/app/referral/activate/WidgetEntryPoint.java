/*
 * Declares the inject call ComponentFragmentBase makes on its generated component once per
 * instance.
 */
package app.referral.activate;

public interface WidgetEntryPoint {
    void inject();
}
