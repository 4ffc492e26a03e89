package app.profile.data

/**
 * Returns the API response unchanged, with no conversion or caching.
 */
internal suspend fun profileListLoader(
    repository: ProfileRepositoryImpl
): ProfileListResponseDTO {
    return repository.profileApi.listAllProfiles()
}
