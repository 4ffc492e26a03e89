package app.achievement.data

/** Whether the restore-hearts hint may still show: once, until [reset] marks it shown. */
class TaskDataSource {
    private var hintShown = false

    fun restoreAvailable(): Boolean = !hintShown

    fun reset() {
        hintShown = true
    }
}
