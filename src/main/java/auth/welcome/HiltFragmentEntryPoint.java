/*
 * Declares the inject call HiltFragmentBase makes once on its generated component at attach.
 */
package auth.welcome;

public interface HiltFragmentEntryPoint {
    void inject();
}
