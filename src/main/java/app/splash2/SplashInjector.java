/*
 * Declares the single inject call that SplashBaseFragment makes during attach.
 */
package app.splash2;

public interface SplashInjector {
    void inject();
}
