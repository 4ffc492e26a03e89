/*
 * Turns each RestoreType into a lowercase type name for QuantumRepository. Fetching passes the
 * name and the page directly, while submitting wraps both in a RestoreBody.
 */
package restore.domain

import com.example.englishapp.feature.wordset.restore.data.model.RestoreBody
import restore.data.QuantumRepository

class RestoreRepository(
    private val dataSource: QuantumRepository
) {
    suspend fun fetchRestoreData(restoreType: RestoreType, page: Int) = when (restoreType) {
        RestoreType.GRAMMAR -> dataSource.fetchData("grammar", page)
        RestoreType.DIALOGUE -> dataSource.fetchData("dialogue", page)
        RestoreType.WORDSET -> dataSource.fetchData("wordset", page)
    }

    suspend fun submitRestoreData(restoreType: RestoreType, page: Int) {
        val body = when (restoreType) {
            // RestoreBody takes the page first and the type name second.
            RestoreType.GRAMMAR -> RestoreBody(page, "grammar")
            RestoreType.DIALOGUE -> RestoreBody(page, "dialogue")
            RestoreType.WORDSET -> RestoreBody(page, "wordset")
        }
        dataSource.submitData(body)
    }
}
