/*
 * Keeps one profile as a JSON string under a single key in a preferences DataStore named
 * "profile", using a Moshi adapter for ProfileModel in both directions. Saving overwrites that
 * key, and clearing empties the whole store. Reading returns a flow that emits on each store
 * change, with null when nothing is saved.
 */
package app.profile.store

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.example.englishapp.feature.profile.business.model.ProfileModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.squareup.moshi.Moshi

internal class DataStoreProfileStore(
    private val context: Context,
    adapterFactory: Moshi
) : ProfileStore {
    /**
     * preferencesDataStore gives a property delegate, so each method calls getValue on it by hand
     * with the context.
     */
    private val dataStoreProvider = preferencesDataStore(
        name = "profile"
    )

    private val profileAdapter by lazy {
        adapterFactory.adapter(ProfileModel::class.java)
    }

    private val dataStoreKey by lazy {
        stringPreferencesKey("profile")
    }

    override suspend fun clearProfile() {
        dataStoreProvider.getValue(context, ::context).edit {
            it.clear()
        }
    }

    override suspend fun saveProfile(profile: ProfileModel) {
        dataStoreProvider.getValue(context, ::context).edit {
            val body = profileAdapter.toJson(profile)
            it.set(dataStoreKey, body)
        }
    }

    override fun getProfile(): Flow<ProfileModel?> = dataStoreProvider.getValue(context, ::context).data.map {
        val body: String? = it[dataStoreKey]
        body?.let { json -> profileAdapter.fromJson(json) }
    }
}
