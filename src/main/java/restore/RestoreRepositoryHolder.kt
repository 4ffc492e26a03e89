package restore

import restore.domain.RestoreRepository

/**
 * The hearts restore of one dialogue: its repository, and the hint that hearts can be restored,
 * shown once ([reset] after it is shown).
 */
class RestoreRepositoryHolder(val repository: RestoreRepository) {
    private var hintShown = false

    fun restoreAvailable(): Boolean = !hintShown

    fun reset() {
        hintShown = true
    }
}
