/*
 * Holds a d1.q_2, and run calls its b method.
 */
package app.referral.enter

class HideSheetEffect(
    private val sheetState: d1.q_2,
) {
    fun run() {
        sheetState.b()
    }
}
