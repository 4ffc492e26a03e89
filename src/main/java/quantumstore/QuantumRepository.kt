package quantumstore

import app.wordset.network.WordSetApi
import com.example.englishapp.feature.quantum.data.model.QuantumModel

/** Where QuantumUseCase keeps a training's answers (one quantum each). */
interface QuantumRepository

class QuantumRepositoryImpl(val localDataSource: QuantumLocalDataSource) : QuantumRepository

/** Writes each answered quantum to the training log at the backend. */
class QuantumLocalDataSource(private val api: WordSetApi) {
    suspend fun save(model: QuantumModel) {
        api.writeTraining(model)
    }
}
