/*
 * A Retrofit interface with one suspend POST call that fills the id into the path and returns the
 * parsed model, marked with EncryptedRequest.
 */
package dorbeno

import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoModel
import app.network.interceptor.EncryptedRequest
import retrofit2.http.POST as Endpoint
import retrofit2.http.Path as PathParam

interface DorbenoApi {
    @EncryptedRequest
    @Endpoint("/lms/wb2/dorbeno/byId/{id}")
    suspend fun getDorbeno(
        @PathParam("id") id: Int,
    ): DorbenoModel
}
