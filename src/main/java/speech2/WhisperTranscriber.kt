/*
 * Uploads an audio file as a multipart form to the speech-to-text API and returns the
 * transcription it sends back.
 */
package speech2

import app.speech.SpeechToTextApi
import com.example.englishapp.feature.stt.data.model.response.SpeechToTextTranscriptionModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class WhisperTranscriber(private val client: SpeechToTextApi) : Transcriber {

    override suspend fun transcribe(
        file: File,
        mimeType: String?
    ): SpeechToTextTranscriptionModel? {
        // A null or unparsable MIME type leaves the file part without a content type.
        val filePart = MultipartBody.Part.createFormData(
            "file",
            file.name,
            file.asRequestBody(mimeType?.toMediaTypeOrNull())
        )
        // Fixed form fields ask for the whisper-1 model, temperature 0 and English audio.
        return client.transcribe(
            model = "whisper-1".toRequestBody(MultipartBody.FORM),
            temperature = "0".toRequestBody(MultipartBody.FORM),
            language = "en".toRequestBody(MultipartBody.FORM),
            file = filePart
        )
    }
}
