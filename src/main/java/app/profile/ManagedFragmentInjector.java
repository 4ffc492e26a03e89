/*
 * Lets ManagedBaseFragment trigger injection on its component after the first attach.
 */
package app.profile;

public interface ManagedFragmentInjector {
    void inject();
}
