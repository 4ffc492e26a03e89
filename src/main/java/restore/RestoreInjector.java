/*
 * Single inject method the restore dialog calls on its cast generated component.
 */
package restore;

public interface RestoreInjector {
    void inject();
}
