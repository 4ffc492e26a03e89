/*
 * Clears the Unit-keyed profile list store; the cast throws if the repository is not
 * ProfileRepositoryImpl.
 */
package profile.usecase

import app.profile.data.ProfileRepositoryImpl

internal class ClearCacheCoroutine(
    private val useCase: ProfileListUseCase
) {

  suspend operator fun invoke() {
    val input = Unit
    val repository = useCase.repository as ProfileRepositoryImpl
    return repository.profileListStore.value.clear(input)
  }
}
