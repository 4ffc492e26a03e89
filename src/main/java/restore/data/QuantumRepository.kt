package restore.data

import app.wordset.network.WordSetApi
import com.example.englishapp.feature.wordset.restore.data.model.RestoreBody

/** The hearts' restore routes: the cost of restoring some hearts, and the payment. */
class QuantumRepository(private val api: WordSetApi) {
    suspend fun fetchData(type: String, hearts: Int) = api.getRestoreCost(type, hearts)

    suspend fun submitData(body: RestoreBody) = api.payment(body)
}
