/*
 * Wraps an ExoPlayer whose audio renderer copies each decoded buffer into a tee sink, which
 * forwards it to AudioDataReceiver for downmixing. The channel count used there comes from
 * onDownstreamFormatChanged, and AudioPlayer registers itself for that callback when play builds a
 * media source. A buffer that arrives while the receiver is busy is dropped, not queued.
 */
package app.audio

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.TeeAudioProcessor
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import java.nio.ByteBuffer

class AudioPlayer(
    val context: Context,
    val audioDataReceiver: AudioDataReceiver
) : MediaSourceEventListener {

    val player: ExoPlayer
    /**
     * Starts at 1 until an audio format change reports the real count.
     */
    private var channelCount: Int = 1
    private var sampleRate: Int = 0

    init {
        player = ExoPlayer.Builder(
            context,
            AudioRenderersFactory(
                context,
                object : TeeAudioProcessor.AudioBufferSink {
                    override fun flush(
                        sampleRateHz: Int,
                        channelCount: Int,
                        encoding: Int
                    ) {
                    }

                    override fun handleBuffer(buffer: ByteBuffer) {
                        if (audioDataReceiver.busy == false) {
                            audioDataReceiver.busy = true
                            // duplicate shares the bytes but has its own position, so reading it
                            // does not move the buffer that the audio sink still consumes.
                            audioDataReceiver.downmix(buffer.duplicate(), channelCount)
                        }
                    }
                }
            )
        ).build()
    }

    fun play(item: MediaItem) {

        val factory = DefaultDataSource.Factory(context)
        // Создание MediaSource
        val mediaSource = ProgressiveMediaSource.Factory(factory)
            .createMediaSource(item)

        // Добавление слушателя
        mediaSource.addEventListener(Handler(), this)

        // Установка медиаисточника в плеер
        player.setMediaSource(mediaSource)
    }

    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData
    ) {
        if (mediaLoadData.trackType == C.TRACK_TYPE_AUDIO) {
            // A missing format stores 0, which makes downmix emit nothing.
            channelCount = mediaLoadData.trackFormat?.channelCount ?: 0
            sampleRate = mediaLoadData.trackFormat?.sampleRate ?: 0
        }
    }
}
