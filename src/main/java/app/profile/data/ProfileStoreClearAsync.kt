/*
 * Suspends while the repository's store clears its saved profile.
 */
package app.profile.data

internal suspend fun profileStoreClearAsync(
    repository: ProfileRepositoryImpl
) {
    repository.store.clearProfile()
}
