/*
 * Turns an audio file with an optional MIME type into a transcription result, or null.
 */
package speech2

import com.example.englishapp.feature.stt.data.model.response.SpeechToTextTranscriptionModel
import java.io.File

interface Transcriber {

    suspend fun transcribe(
        file: File,
        mimeType: String?
    ): SpeechToTextTranscriptionModel?
}
