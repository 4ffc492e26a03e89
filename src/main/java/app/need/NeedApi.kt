package app.need

import app.network.interceptor.EncryptedRequest
import com.example.englishapp.feature.security.data.response.NeedModel
import qd0.f_2

interface NeedApi{
    /**
     * Callers must handle null, since the declared result is nullable.
     */
    @f_2("/api/1.0/wb2/trainings/need")
    @EncryptedRequest()
    suspend fun getNeed(): NeedModel?
}
