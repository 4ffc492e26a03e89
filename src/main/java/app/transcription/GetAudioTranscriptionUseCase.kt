/*
 * Turns an audio file into recognised text through the injected Transcriber, switching to the IO
 * dispatcher for the call.
 */
package app.transcription

import dispatchers.DispatcherProvider

import kotlinx.coroutines.withContext

import speech2.Transcriber

import java.io.File

class GetAudioTranscriptionUseCase(
    val speechToTextRepository: Transcriber,
    val dispatcherProvider: DispatcherProvider
) : TranscriptionUseCase {

    override suspend fun invoke(file: File) = withContext(dispatcherProvider.io) {
        // The file is always labelled audio/mp4, and a null transcription result yields null
        // rather than text.
        speechToTextRepository.transcribe(file, "audio/mp4")?.recognisedText
    }
}
