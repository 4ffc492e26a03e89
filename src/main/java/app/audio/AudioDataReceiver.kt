/*
 * Downmixes interleaved 16-bit PCM to one channel by averaging each frame, then passes a copy to
 * the listener. AudioPlayer's tee sink sets busy before each call, and both normal exits here
 * clear it.
 */
package app.audio

import java.nio.ByteBuffer

class AudioDataReceiver {
    @Volatile
    var busy = false
    var listener : Listener? = null

    // функция даунмикса
    fun downmix(buffer: ByteBuffer, channelCount: Int) {
        // A zero channel count, which AudioPlayer stores when the format lacks one, produces no
        // output.
        if (channelCount == 0) {
            busy = false
            return
        }

        val shorts = buffer.asShortBuffer()
        val src = ShortArray(shorts.limit())
        shorts.get(src)
        val dst = ShortArray(src.size / channelCount)

        for (sampleIndex in dst.indices) {
            var sum = 0L

            for (channelIndex in 0 until channelCount) {
                sum += src[sampleIndex * channelCount + channelIndex] + Short.MAX_VALUE + 1
            }

            dst[sampleIndex] = (sum / channelCount).toShort()
        }

        listener?.onSamples(dst.clone())

        busy = false
    }

    interface Listener {
        fun onSamples(samples : ShortArray)
    }

}
