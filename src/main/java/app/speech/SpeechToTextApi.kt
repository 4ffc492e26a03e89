/*
 * Retrofit declaration of one multipart POST that sends model, temperature and language text parts
 * plus a file part, and returns the parsed transcription.
 */
package app.speech

import com.example.englishapp.feature.stt.data.model.response.SpeechToTextTranscriptionModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SpeechToTextApi {

    @Multipart
    @POST("/api/1.0/wb2/speechToText")
    suspend fun transcribe(
        @Part("model") model: RequestBody,
        @Part("temperature") temperature: RequestBody,
        @Part("language") language: RequestBody,
        @Part file: MultipartBody.Part,
    ): SpeechToTextTranscriptionModel
}
