package pelsaro

import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoModel

/**
 * Repository for getting a dorbeno by id
 */
interface DorbenoRepository {
    /**
     * A null result means no dorbeno was returned for this id, and callers must handle that
     * case.
     */
    suspend fun loadDorbeno(id: Int): DorbenoModel?
}
