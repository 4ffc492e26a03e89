/*
 * Wraps MediaRecorder to capture microphone audio as AAC in an MPEG-4 file. start remembers the
 * file path, then either records at once when RECORD_AUDIO is granted or asks for the permission.
 * When the permission is given, the launcher records to the remembered file. stop finishes and
 * frees the recorder. release frees it and also unregisters the launcher, so release is the last
 * call an instance can take.
 */
package app.chatbot.dialogue3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.content.ContextCompat

/**
 * Records the learner's voice into a file with the device's recorder, asking for the microphone
 * first; [listener] learns when recording has started and of the recorder's errors.
 */
class VoiceRecorder(
    private val context: Context,
    registry: ActivityResultRegistry,
) {
    interface Listener {
        fun onStarted()

        fun onError(what: Int, extra: Int)
    }

    var listener: Listener? = null

    private var recorder: MediaRecorder? = null

    private var file: String? = null

    /**
     * Registered in the constructor, because a launcher has to exist before it is launched. If
     * permission is refused, nothing records and the listener hears nothing.
     */
    private val permissionLauncher = registry.register("key_permission_voice_recorder", RequestPermission()) { isGranted ->
        if (isGranted) file?.let(::record)
    }

    /** The loudest level since the last call (0 while not recording). */
    val maxAmplitude: Int
        get() = recorder?.maxAmplitude ?: 0

    /**
     * The path is stored before the permission check so the launcher's callback can record to it
     * later.
     */
    fun start(file: String) {
        this.file = file
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            record(file)
        } else {
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    /**
     * When nothing is recording, recorder is null and every step here does nothing.
     */
    fun stop() {
        recorder?.stop()
        recorder?.release()
        recorder = null
    }

    fun release() {
        recorder?.release()
        recorder = null
        permissionLauncher.unregister()
    }

    private fun record(file: String) {
        // The calls follow the order MediaRecorder requires: source, format, encoder, file, then
        // prepare before start. In any other order the recorder throws IllegalStateException.
        recorder = MediaRecorder(context).apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file)
            setOnErrorListener { _, what, extra -> listener?.onError(what, extra) }
            prepare()
            start()
        }
        // Runs only after start has returned, so the listener hears of a recording that has really
        // begun.
        listener?.onStarted()
    }
}
