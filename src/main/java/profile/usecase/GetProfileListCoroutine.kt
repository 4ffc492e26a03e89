package profile.usecase

import app.profile.data.ProfileRepositoryImpl
import com.example.englishapp.feature.profile.data.model.request.ProfileListBody

internal class GetProfileListCoroutine(
    private val useCase: ProfileListUseCase,
    private val sortOrder: String,
    private val filter: String
) {

    suspend operator fun invoke(): Any? {
        // The cast throws ClassCastException unless the repository is a ProfileRepositoryImpl.
        val repository = useCase.repository as ProfileRepositoryImpl
        // Only sort order and filter vary; the third body field is always null.
        val param = ProfileListBody(
            sortOrder,
            filter,
            null
        )

        return repository.profileApi.getProfileList(param)
    }
}
