/*
 * Shows one training word in a layout whose parts start hidden and are revealed by the show
 * methods: a big sound button, a voice button, a source picture and a caption. The binding is
 * built by hand when the view is created and cleared when it is destroyed, so every other method
 * works only in between. Answers go up to the parent fragment when it is a TrainViewCallback.
 */
package app.training.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio2.SpeechPlayer
import app.binding.CircleButtonBinding
import app.binding.TranslateWordBinding
import app.hilt.BaseFragment
import app.wordset.training.FirstTextInputAction
import app.wordset.training.SecondTextInputAction
import app.wordset.training.ThirdTextInputAction
import com.example.englishapp.databinding.ContentTrainingListenWordBinding
import kotlin.jvm.internal.Ref
import coil.load
import com.example.englishapp.model.data.words.Word
import com.example.englishapp.view.customview.CirclePushButtonView
import org.letmespeak.R

open class TrainingWordFragment: BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below throws outside
     * that span.
     */
    var binding: CircleButtonBinding? = null

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * Must be assigned before the first sound plays, or playWordSound throws for an uninitialized
     * property.
     */
    lateinit var player: SpeechPlayer

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_training_word, container, false)
        // Updated before each lookup, so when a lookup returns null the error below names the view
        // that was not found.
        var missingId = R.id.bottomViewContainer
        val bottomViewContainer = view.findViewById<FrameLayout>(R.id.bottomViewContainer)
        if (bottomViewContainer != null) {
            // The layout root must be a ConstraintLayout; any other root type makes this cast
            // throw.
            val root = view as ConstraintLayout
            missingId = R.id.ivBigSound
            val ivBigSound = view.findViewById<CirclePushButtonView>(R.id.ivBigSound)
            if (ivBigSound != null) {
                missingId = R.id.ivSource
                val ivSource = view.findViewById<AppCompatImageView>(R.id.ivSource)
                if (ivSource != null) {
                    missingId = R.id.ivVoice
                    val ivVoice = view.findViewById<AppCompatImageView>(R.id.ivVoice)
                    if (ivVoice != null) {
                        missingId = R.id.tvBigWord
                        val tvBigWord = view.findViewById<TextView>(R.id.tvBigWord)
                        if (tvBigWord != null) {
                            missingId = R.id.tvWordOnImage
                            val tvWordOnImage = view.findViewById<TextView>(R.id.tvWordOnImage)
                            if (tvWordOnImage != null) {
                                binding = CircleButtonBinding(
                                    root,
                                    bottomViewContainer,
                                    ivBigSound,
                                    ivSource,
                                    ivVoice,
                                    tvBigWord,
                                    tvWordOnImage
                                )
                                binding!!.ivVoice.visibility = View.GONE
                                // Every part starts hidden, so a word shows only what the show
                                // methods reveal.
                                hideViews()
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed; for example, a missing tvBigWord leaves missingId
        // at R.id.tvBigWord, and its full resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    /**
     * Null when there is no parent or the parent is not a TrainViewCallback, and then calls
     * through it do nothing.
     */
    val trainingHost: TrainViewCallback?
        get() = parentFragment as? TrainViewCallback

    fun hideViews() {
        binding!!.apply {
            ivVoice.visibility = View.GONE
            tvBigWord.visibility = View.GONE
            tvWordOnImage.visibility = View.GONE
            ivBigSound.visibility = View.GONE
            ivSource.visibility = View.GONE
        }
    }

    fun playWordSound(audio: String, targetWord: String) {
        player.speak(audio, targetWord)
    }

    fun showVoiceButton(word: Word) {
        binding!!.ivVoice.visibility = View.VISIBLE
        // A missing audio or target word becomes an empty string rather than skipping the call.
        binding!!.ivVoice.setOnClickListener { playWordSound(word.audio.orEmpty(), word.targetWord.orEmpty()) }
    }

    fun showBigSound(word: Word) {
        binding!!.ivBigSound
            .run {
                visibility = View.VISIBLE
                setOnClickListener { playWordSound(word.audio.orEmpty(), word.targetWord.orEmpty()) }
                // Speaks the word once on showing, then again on every tap.
                playWordSound(word.audio.orEmpty(), word.targetWord.orEmpty())
            }
    }

    fun showSourceImage(word: Word) {
        // Only the first picture is used; no pictures gives a null url.
        val source = word.pictures?.getOrNull(0)?.url
        binding!!.ivSource.apply {
            visibility = View.VISIBLE
            load(source) {
                crossfade(true)
                error(R.drawable.ic_statua_svobodi)
                placeholder(R.drawable.ic_statua_svobodi)
            }
        }
    }

    fun showWordOnImage(text: String) {
        binding!!.apply {
            tvWordOnImage.visibility = View.VISIBLE
            tvWordOnImage.text = text
        }
    }

    /** The names the training screen calls these by. */
    val callback: TrainViewCallback? get() = trainingHost

    fun clearContent() = hideViews()

    fun loadWordImage(word: Word) = showBigSound(word)

    fun showWordImage(word: Word) = showSourceImage(word)

    fun showWordDetails(word: Word) = showVoiceButton(word)

    fun setVoice(audio: String, targetWord: String) = playWordSound(audio, targetWord)

    /** A chosen variant goes to the training as the answer, once. */
    fun checkVariant(binding: TranslateWordBinding, index: Int) = when (index) {
        // Index 0 and 1 pick the first and second action, and any other index the third; each gets
        // a fresh flag, and the trailing call runs the action at once.
        0 -> FirstTextInputAction(Ref.BooleanRef(), this, binding)
        1 -> SecondTextInputAction(Ref.BooleanRef(), this, binding)
        else -> ThirdTextInputAction(Ref.BooleanRef(), this, binding)
    }()

    /** A chosen picture's caption goes to the training as the answer. */
    fun checkListenVariant(binding: ContentTrainingListenWordBinding, index: Int) {
        // Index 0 takes the first caption and any other index the second; nothing is sent without
        // a host.
        trainingHost?.onWordSpoken((if (index == 0) binding.tvVariant1 else binding.tvVariant2).text.toString())
    }
}
