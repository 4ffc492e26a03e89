package restore.data

import app.wordset.network.WordSetApi
import com.example.englishapp.feature.wordset.restore.data.model.CostResponse
import com.example.englishapp.feature.wordset.restore.data.model.RestoreBody

/**
 * The hearts restore routes of the backend: the cost of restoring hearts of a kind, and paying it.
 */
class QuantumRepository(private val api: WordSetApi) {
    suspend fun fetchData(type: String, hearts: Int): CostResponse = api.getRestoreCost(type, hearts)

    suspend fun submitData(body: RestoreBody) = api.payment(body)
}
