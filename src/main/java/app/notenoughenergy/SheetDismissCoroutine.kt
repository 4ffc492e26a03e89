package app.notenoughenergy

/**
 * Runs when the secondary button is clicked and hides the sheet.
 */
internal class SheetDismissCoroutine(
    private val sheet: EnergySheetFragment,
) {
    suspend operator fun invoke() {
        // Does nothing if sheetState is null.
        sheet.sheetState?.hide()
    }
}
