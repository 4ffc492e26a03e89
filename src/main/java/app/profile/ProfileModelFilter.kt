/*
 * Wraps a ProfileModel collector so values of any type are cast and only non-null ones are
 * forwarded.
 */
package app.profile

import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.flow.FlowCollector

class ProfileModelFilter<T>(private val upstream : FlowCollector<ProfileModel>) : FlowCollector<T>{
    override suspend fun emit(value: T) {
        (value as ProfileModel?)?.let {
            upstream.emit(it)
        }
    }
}
