/*
 * Declares the single inject call that ModuleBaseFragment makes during attach.
 */
package app.wallet.result;

public interface ModuleInjector {
    void inject();
}
