/*
 * Declares the single inject call that FeatureBaseFragment makes during attach.
 */
package wallet.connect.ui;

public interface FeatureInjector {
    void inject();
}
