/*
 * Action that calls cancelAll on the AppWorkManager when invoked.
 */
package app.schedule

import app.work.AppWorkManager

class CancelWorkAction(
    private val appWorkManager: AppWorkManager
) : Action {
    override fun invoke() {
        appWorkManager.cancelAll()
    }

}
