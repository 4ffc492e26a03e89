/*
 * Suspending speech-to-text contract: a file goes in, and recognised text or null comes out.
 */
package app.transcription

import java.io.File

interface TranscriptionUseCase {
    suspend fun invoke(file: File): String?
}
