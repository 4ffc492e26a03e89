/*
 * HiltCheckLevelFragment casts its generated component to this and calls inject.
 */
package checklevel;

public interface CheckLevelInjector {
    void inject();
}
