/*
 * Reads the remote string stored under "ads_priority" and parses it with Moshi as a JSON array of
 * AdType, keeping the array's order as the priority order.
 */
package app.ads

import remote.RemoteRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class AdsPriorityRepository(
    private val repository: RemoteRepository,
    private val moshi: Moshi
) : AdsPriorityProvider {
    /**
     * Built on first use and then reused; MutableList::class.java is java.util.List, so this
     * matches List<AdType>.
     */
    private val adsTypeJsonAdapter: Lazy<JsonAdapter<List<AdType>>> = lazy {
        moshi.adapter<List<AdType>>(Types.newParameterizedType(MutableList::class.java, AdType::class.java))
    }

    @Throws(IOException::class)
    override fun getAdsPriority(): List<AdType>? {
        val json = repository.getString("ads_priority")
        // An empty string gives null without attempting a parse.
        return if (json.isNotEmpty()) {
            adsTypeJsonAdapter.value.fromJson(json)
        } else {
            null
        }
    }
}
