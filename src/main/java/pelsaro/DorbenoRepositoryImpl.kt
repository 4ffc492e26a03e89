/*
 * Implements the repository by passing the id straight to DorbenoApi and returning its result
 * unchanged.
 */
package pelsaro

import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoModel
import dorbeno.DorbenoApi

class DorbenoRepositoryImpl(private val dataSource: DorbenoApi) :
    DorbenoRepository {
    override suspend fun loadDorbeno(id: Int): DorbenoModel? =
        dataSource.getDorbeno(id)
}
