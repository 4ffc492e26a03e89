/*
 * Sends the ids of the chosen welcome words to the repository's API in one call.
 */
package welnorex

import com.example.englishapp.model.data.createauthprofile.WordInWelcome
import repository.QuantumRepository
import repository.QuantumRepositoryImpl

class WordUploader(api: QuantumRepositoryImpl) {
    @JvmField
    val api: QuantumRepository = api

    suspend fun uploadWords(words: List<WordInWelcome>) {
        // The cast back to the implementation is what reaches its inner api.
        val impl = api as QuantumRepositoryImpl
        // Word ids are sent as one comma-separated string
        val joinToString = words.map { it.id }.joinToString(",")
        // For ids 4, 9 and 12, this call receives "4,9,12".
        impl.api.startWordsByWordsId(joinToString)

    }
}
