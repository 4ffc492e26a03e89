/*
 * Suspending lookup of one DorbenoModel by id; the result may be null.
 */
package valteza

import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoModel

interface DorbenoUseCase {
    suspend fun getDorbeno(id: Int): DorbenoModel?
}
