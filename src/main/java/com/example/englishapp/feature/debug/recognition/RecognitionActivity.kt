/*
 * Debug screen for keyword recognition. It reads a trigger word and comma-separated alternatives,
 * then starts the recognizer with them. It passes the resulting candidates and scores to
 * PhraseAligner and shows the alignment plus a green or red match label. The button text switches
 * to "Говори" on start and back to "Распознать" at end of speech.
 */
package com.example.englishapp.feature.debug.recognition

import android.os.Bundle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.example.englishapp.databinding.ActivityRecognitionBinding

import base.BaseActivity

import javax.inject.Inject

import keyword.speech.KeywordRecognizer

import org.letmespeak.R

import speech.SpeechListener

import app.status.Availability

import prinenex.PhraseAligner

class RecognitionActivity : BaseActivity(R.layout.activity_recognition) {

    private val binding: ActivityRecognitionBinding by viewBinding(ActivityRecognitionBinding::bind)

    /**
     * Lazy, so the recognizer is built with the registry on the first click. Availability is
     * checked once, at creation.
     */
    private val speechRecognizer: KeywordRecognizer by lazy {
        KeywordRecognizer(this, activityResultRegistry).apply {
            checkAvailability()
        }
    }

    @Inject
    lateinit var recognizeRepository: PhraseAligner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnRecognize.setOnClickListener {
            val trigger = binding.etWord.text.toString()

            // For example, "cat, hat" gives ["cat", "hat"]. An empty field gives one empty string,
            // not an empty list.
            val keywords = binding.etAlterWords.text?.split(",")?.map { it.trim() } ?: emptyList()

            // Only onStart, onEndOfSpeech and onScores act. Errors and partial text are not shown.
            speechRecognizer.startListening2(trigger, keywords, object : SpeechListener {

                override fun onBeginningOfSpeech() {}

                override fun onBufferReceived(buffer: ByteArray) {}

                override fun onCandidates(candidates: ArrayList<String>) {}

                override fun onEndOfSpeech() {
                    binding.btnRecognize.setText("Распознать")
                }

                override fun onError(error: Int) {}

                override fun onReadyForSpeech() {}

                override fun onResults(params: Bundle) {}

                override fun onRmsChanged(rmsdB: Float) {}

                override fun onScores(response: ArrayList<String>, results: FloatArray?) {
                    // A null alignment result fails the isSuccess check, so it is shown as a
                    // mismatch.
                    recognizeRepository.align(trigger, response, results).also {
                        // Prints the result's toString, which is "null" when alignment returns
                        // nothing.
                        binding.tvRecognition.setText(it.toString())
                        if (it?.isSuccess == true) {
                            binding.tvResult.setText("Совпало")
                            binding.tvResult.setTextColor(getColor(R.color.green_second))
                        } else {
                            binding.tvResult.setText("Не совпало")
                            binding.tvResult.setTextColor(getColor(R.color.red))
                        }
                    }
                }

                override fun onSpeechStopped() {}

                override fun onStart() {
                    binding.btnRecognize.setText("Говори")
                }

                override fun onStop() {}

                override fun onRecognitionError(availability: Availability) {}

                override fun onPartialText(partialText: String) {}
            })

        }
    }
}
