/*
 * Clears the repository's stored profile, making the same call as the async variant.
 */
package app.profile.data

internal suspend fun profileStoreClearOnce(
    repository: ProfileRepositoryImpl
) {
    repository.store.clearProfile()
}
