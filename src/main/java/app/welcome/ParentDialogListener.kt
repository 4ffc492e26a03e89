package app.welcome

/** The screen under a dialog, told how the dialog ended (RestoreHeartsDialog). */
interface ParentDialogListener {
    fun onDialogDismissed()

    fun onRestored()
}
