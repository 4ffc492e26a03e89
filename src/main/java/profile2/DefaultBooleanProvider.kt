/*
 * A fixed boolean provider: every call returns false, never null, whatever dependencies it is
 * built with.
 */
package profile2

import profile.ProfileInteractorImpl
import dispatchers.DispatcherProvider
import profile.usecase.ProfileListUseCase

class DefaultBooleanProvider(
    val dispatcherProvider: DispatcherProvider,
    repository: ProfileInteractorImpl,
    profileListUseCase: ProfileListUseCase
) : BooleanProvider {
    override fun invoke(): Boolean? = false
}
