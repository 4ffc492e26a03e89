/*
 * Builds a quantum record from the cached profile and saves an answered copy through the
 * repository's local data source. createQuantum must run before updateQuantum, which otherwise
 * does nothing. All records from one instance share one session id.
 */
package app.quantum

import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import com.example.englishapp.feature.quantum.data.model.QuantumModel
import com.example.englishapp.feature.quantum.data.model.QuantumModel.QuantumPayload
import com.example.englishapp.feature.quantum.data.model.QuantumModel.QuantumType
import kotlinx.coroutines.flow.firstOrNull
import quantumstore.QuantumRepository
import quantumstore.QuantumRepositoryImpl

class QuantumUseCase(
    cacheProfileUseCase: ProfileInteractorImpl,
    quantumRepository: QuantumRepositoryImpl,
) {

    private val cacheProfileUseCase: ProfileInteractor = cacheProfileUseCase

    private val quantumRepository: QuantumRepository = quantumRepository

    /**
     * Generated once on first use, so every quantum from this instance gets the same gameId.
     */
    private val sessionUuid: String by lazy(UuidProvider)

    private var quantum: QuantumModel? = null

    suspend fun createQuantum(type: QuantumType, payload: QuantumPayload?) {
        // Takes only the first profile emission. If the flow is empty or emits null, no quantum is
        // created.
        val model = cacheProfileUseCase.createFlow(false).firstOrNull() ?: return
        val characterId = model.characterId

        val gameId = getSessionId()
        // The order continues from the previously created quantum
        val finalPayload =
            payload?.copy(order = (quantum?.payload?.order ?: 0) + 1, startTime = System.currentTimeMillis())
        quantum = QuantumModel(
            characterId = characterId,
            gameId = gameId,
            type = type,
            payload = finalPayload,
            timestamp = System.currentTimeMillis()
        )
    }

    fun getSessionId(): String {
        return sessionUuid
    }

    /**
     * The saved copy is not stored back into quantum, so each call starts from the quantum as
     * created. The answer time and the timestamp share one clock reading.
     */
    suspend fun updateQuantum(answer: String?, isCorrect: Boolean) {
        val old = quantum ?: return
        val newTimeMs = System.currentTimeMillis()

        var sentPayload = old.payload?.copy(
            answerTime = newTimeMs,
            answer = answer,
            isCorrect = isCorrect
        )
        val model = old.copy(
            characterId = old.characterId,
            gameId = old.gameId,
            type = old.type,
            payload = sentPayload,
            timestamp = newTimeMs
        )

        (quantumRepository as QuantumRepositoryImpl).localDataSource.save(model)
    }
}
