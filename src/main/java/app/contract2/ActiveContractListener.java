/*
 * Declares the single onConfirm callback that ActiveContractDialogBase invokes on its generated
 * component during attach.
 */
package app.contract2;

public interface ActiveContractListener {
    void onConfirm();
}
