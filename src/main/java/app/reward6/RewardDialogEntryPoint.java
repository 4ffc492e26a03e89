/*
 * Declares the injectFragment call RewardDialogFragmentBase makes on its generated component at
 * first attach.
 */
package app.reward6;

public interface RewardDialogEntryPoint {
    void injectFragment();
}
