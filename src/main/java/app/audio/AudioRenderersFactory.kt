/*
 * Builds the default audio renderers around a sink whose only audio processor is a
 * TeeAudioProcessor. Decoded PCM passes through unchanged while each buffer is also handed to the
 * given AudioBufferSink.
 */
package app.audio

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.audio.TeeAudioProcessor
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector

class AudioRenderersFactory(
    context: Context,
    audioBufferSink: TeeAudioProcessor.AudioBufferSink
) : DefaultRenderersFactory(context) {
    /**
     * One tee processor is created per factory and reused by every sink built here.
     */
    private val teeProcessor = TeeAudioProcessor(audioBufferSink)

    override fun buildAudioRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        audioSink: AudioSink,
        eventHandler: Handler,
        eventListener: AudioRendererEventListener,
        out: ArrayList<Renderer>
    ) {
        // The audioSink argument is ignored, and this tee sink replaces it for the renderers the
        // superclass adds to out.
        val teeSink =
            DefaultAudioSink.Builder().setAudioProcessors(arrayOf<AudioProcessor>(teeProcessor))
                .build()

        super.buildAudioRenderers(
            context,
            extensionRendererMode,
            mediaCodecSelector,
            enableDecoderFallback,
            teeSink,
            eventHandler,
            eventListener,
            out
        )
    }
}
