package dialog

/**
 * The screen under a dialog (the hearts restore over the dialogue): told when the learner leaves
 * the dialog without restoring, and when the dialog ends with the hearts restored.
 */
interface ParentDialogListener {
    fun onLeave()

    fun onExit()
}
