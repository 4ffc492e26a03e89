/*
 * Declares callbacks for speech start, stop, each spoken word, completion and errors.
 */
package app.speech3

import okio.ByteString as Hash

interface SpeechCallback {
    fun onStart()
    fun onStop()
    fun onWordSpoken(word: String?)
    fun onDone()
    fun onError(hash: Hash?)
}
