package app.wordset.training

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.restore.RestoreArg
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.example.englishapp.databinding.ContentTrainingFailWordBinding
import com.example.englishapp.databinding.ContentTrainingListenWordBinding
import com.example.englishapp.databinding.ContentTrainingRebusWordBinding
import com.example.englishapp.databinding.ContentTrainingRepeatWordBinding
import com.example.englishapp.databinding.ContentTrainingSpeechRecognizedBinding
import com.example.englishapp.databinding.ContentTrainingSuccessWordBinding
import com.example.englishapp.databinding.FragmentWordsTrainingBinding
import app.binding.TranslateWordBinding
import com.example.englishapp.feature.wordset.training.business.WordsTrainingSideEffect
import com.example.englishapp.feature.wordset.training.business.WordsTrainingState
import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import com.skydoves.balloon.Balloon
import dev.chrisbanes.insetter.applyInsetter
import dialogs.ParentDialogListener
import extensions.setLoadingVisible
import extensions.showPermissionDialog
import kotlin.random.Random
import letters.LetterView
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe
import restore.RestoreHeartsDialog
import speech.SpeechRecognitionLauncher
import utils.dpToPx
import wordtraining.RebusController
import app.training.view.TrainAnimation
import app.training.view.TrainType
import app.training.view.TrainViewCallback
import app.training.view.TrainViewState
import app.training.view.TrainingWordFragment

/**
 * Hosts one training step at a time inside the child fragment, draws progress and hearts from the
 * view model state, and sends every callback from the step views back to the view model as an
 * action.
 */
class CydeLixFragment :
    GrammarBackgroundCity(),
    TrainViewCallback,
    ParentDialogListener {

    val viewModel: CydeLixViewModel by viewModels()
    val trainingHelper: TrainingWordFragment by lazy { TrainingWordFragment() }
    val binding: FragmentWordsTrainingBinding by viewBinding(FragmentWordsTrainingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivNavigation.setOnClickListener {
            onBackClick()
        }
        binding.toolbar.applyInsetter {
            type(statusBars = true, displayCutout = true) { padding() }
        }
        binding.ltRoot.applyInsetter {
            type(navigationBars = true) { margin() }
        }
        binding.llHearts.setOnClickListener {
            onHeartsClick()
        }
        // Every step is drawn into this helper's container, so it is attached here before
        // observation starts; replace leaves one helper in fragmentContainer.
        childFragmentManager.commit {
            replace(R.id.fragmentContainer, trainingHelper)
        }
        viewModel.observe(
            viewLifecycleOwner,
            state = ::state,
            sideEffect = ::sideEffect
        )
        // Called only after the observer is registered, so the first state and side effects reach
        // this fragment.
        viewModel.readyAction()
    }

    override fun loadNextWord() {
        viewModel.loadNextWordAction()
    }

    override fun onSuccess() {
        viewModel.successAction()
    }

    override fun onWordSpoken(word: String) {
        viewModel.wordSpokenAction(word, TrainAnimation.Check)
    }

    override fun playAnimation(animationType: TrainAnimation) {
        viewModel.animationAction(animationType)
    }

    override fun skipWord() {
        viewModel.skipAction()
    }

    /**
     * Lets the user skip speaking: the skip is logged, the flag is set on the view model, the
     * speaking step is swapped out and the next step is shown.
     */
    override fun onRepeat() {
        val model = viewModel
        // A null original word is logged as an empty string.
        val word = if (model.isRepeatMode) {
            model.currentRepeatItem().word.original ?: ""
        } else {
            model.currentWord().original ?: ""
        }
        val title = model.wordSet().title
        val id = model.wordSet().id
        model.analytics.tracker.logEvent(
            "words_cannot_speak",
            mapOf("word" to word, "title" to title, "id" to id)
        )
        model.isSpeechSkipped = true
        // Speaking exercises are replaced by translation exercises at the same position
        val trainTypes = model.trainTypes
        // indexOf finds only the first WordRecognition, so any later ones stay; with none, the
        // list is unchanged. Example: [WordChoice, WordRecognition, WordRebus] becomes
        // [WordChoice, WordTranslate, WordRebus].
        val index = trainTypes.indexOf(TrainType.WordRecognition)
        if (index != -1) {
            trainTypes.removeAt(index)
            trainTypes.add(index, TrainType.WordTranslate)
        }
        model.showNextStep(false)
    }

    override fun onFail(reason: String?) {
        viewModel.failAction(reason)
    }

    private fun onBackClick() = Unit

    private fun onHeartsClick() = Unit

    /**
     * Each call replaces the whole container content, and the new view fades in from transparent
     * over 100 ms.
     */
    fun showContent(content: ViewGroup?) {
        trainingHelper.binding.container.removeAllViews()
        trainingHelper.binding.container.addView(content)
        content?.apply {
            alpha = 0f
            isVisible = true
            animate().alpha(1f).setDuration(100).start()
        }
    }

    private fun state(state: WordsTrainingState) {
        binding.progressBar.max = state.wordsCount
        binding.progressBar.progress = state.currentPosition
        // With unlimited hearts the row is hidden and the heart icons are not updated.
        binding.llHearts.isVisible = state.hasUnlimitedHearts.not()

        if (state.hasUnlimitedHearts.not()) {
            // All hearts are reset to red first because the same views are reused for every state,
            // so a restored heart does not keep its lost icon.
            listOf(binding.ivHeart1, binding.ivHeart2, binding.ivHeart3).forEach {
                it.setImageResource(R.drawable.ic_red_heart)
            }
            // Hearts that are already lost, depending on how many are left
            when (state.heartsLeft) {
                // Example: heartsLeft 1 shows hearts 1 and 2 as lost and heart 3 as red; 3 or any
                // other value outside 0..2 marks none.
                0 -> listOf(binding.ivHeart1, binding.ivHeart2, binding.ivHeart3)
                1 -> listOf(binding.ivHeart1, binding.ivHeart2)
                2 -> listOf(binding.ivHeart1)
                else -> null
            }?.forEach {
                // Any animation attached to a lost heart is detached before its icon is swapped.
                it.animation = null
                it.setImageResource(R.drawable.ic_fail_heart)
            }
        }

        binding.cvNotification.setContent {
            TrainingScreenContent(state)
        }
        binding.progress.setLoadingVisible(state.isLoading)
    }

    private fun sideEffect(effect: WordsTrainingSideEffect) = when (effect) {
        is WordsTrainingSideEffect.ShowTraining -> showTrainingContent(effect.viewState)
        is WordsTrainingSideEffect.ShowRestoreDialog -> RestoreHeartsDialog.show(RestoreArg(effect.hearts, 2)).show(
            childFragmentManager,
            "restore_dialog"
        )
        is WordsTrainingSideEffect.ShowHeartsHint -> showAnimationHearts(requireContext())
        is WordsTrainingSideEffect.ShowPermissionDialog -> showPermissionDialog()
        is WordsTrainingSideEffect.Empty -> Unit
        is WordsTrainingSideEffect.PreloadImages -> preloadImages(effect.images)
    }

    /**
     * Requests are enqueued and never awaited, so the training does not wait for them; an empty
     * list does nothing.
     */
    private fun preloadImages(imageList: List<String>) {
        val context = requireContext()
        imageList.forEach { imageUrl ->
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .build()
            context.imageLoader.enqueue(request)
        }
    }

    private fun showTrainingContent(trainViewState: TrainViewState) {
        // Cleared before every step so nothing from the previous step stays on screen.
        trainingHelper.clearContent()
        val word = trainViewState.word
        val variants = trainViewState.variants
        when (trainViewState.type) {
            TrainType.WordChoice -> {
                TranslateWordBinding.inflate(layoutInflater).run {
                    tvTrainingTitle.text = getString(R.string.content_training_title)
                    showContent(root)
                    tvTrainingTitle.setOnClickListener {
                        onBackClick()
                    }
                    with(trainingHelper) {
                        binding.ivSource.isVisible = false
                        loadWordImage(word)
                        binding.tvBigWord.apply {
                            isVisible = true
                            text = word.text
                        }
                        // With fewer than three variants the extra buttons get blank text; a null
                        // list blanks all three.
                        btnFirstVariant.setText(variants?.getOrNull(0) ?: "")
                        btnSecondVariant.setText(variants?.getOrNull(1) ?: "")
                        btnThirdVariant.setText(variants?.getOrNull(2) ?: "")
                        // Only the first chosen variant is accepted
                        var isAnswered = false
                        // The flag is local to this shown step, so every new step starts
                        // unanswered.
                        btnFirstVariant.setOnClickListener {
                            if (!isAnswered) {
                                isAnswered = true
                                checkVariant(this@run, 0)
                            }
                        }
                        btnSecondVariant.setOnClickListener {
                            if (!isAnswered) {
                                isAnswered = true
                                checkVariant(this@run, 1)
                            }
                        }
                        btnThirdVariant.setOnClickListener {
                            if (!isAnswered) {
                                isAnswered = true
                                checkVariant(this@run, 2)
                            }
                        }
                    }
                }
            }
            TrainType.WordTranslate -> {
                TranslateWordBinding.inflate(layoutInflater).run {
                    tvTrainingTitle.text =
                        getString(R.string.training_translate_word_title)
                    showContent(root)
                    tvTrainingTitle.setOnClickListener {
                        onBackClick()
                    }
                    with(trainingHelper) {
                        root.isVisible = true
                        binding.tvWordOnImage.isVisible = true
                        showWordImage(word)
                        showWordOnImage(word.original ?: "")
                        btnFirstVariant.setText(variants?.getOrNull(0) ?: "")
                        btnSecondVariant.setText(variants?.getOrNull(1) ?: "")
                        btnThirdVariant.setText(variants?.getOrNull(2) ?: "")
                        // Only the first chosen variant is accepted
                        var isAnswered = false
                        btnFirstVariant.setOnClickListener {
                            if (!isAnswered) {
                                isAnswered = true
                                checkVariant(this@run, 0)
                            }
                        }
                        btnSecondVariant.setOnClickListener {
                            if (!isAnswered) {
                                isAnswered = true
                                checkVariant(this@run, 1)
                            }
                        }
                        btnThirdVariant.setOnClickListener {
                            if (!isAnswered) {
                                isAnswered = true
                                checkVariant(this@run, 2)
                            }
                        }
                    }
                }
            }
            TrainType.WordRebus -> {
                val rebusBinding = ContentTrainingRebusWordBinding.inflate(layoutInflater)
                showContent(rebusBinding.root)
                rebusBinding.tvRepeatWordLabel.setOnClickListener {
                    onBackClick()
                }
                with(trainingHelper) {
                    binding.ivSource.isVisible = false
                    val rebus = RebusController(requireContext(), rebusBinding, callback)
                    // The controller gets the letters with their case and spaces, while the tiles
                    // below use lowercase letters without whitespace.
                    rebus.letters = (word.text ?: "").toCharArray().toList()
                    showWordImage(word)
                    showWordDetails(word)
                    showWordOnImage(word.original ?: "")
                    // Distinct letters of the word in random order with the number of their occurrences
                    val groupedLetters = (word.text ?: "")
                        .filter { !it.isWhitespace() }
                        .lowercase()
                        .toCharArray()
                        .toList()
                        .shuffled()
                        .groupBy { it }
                    groupedLetters.entries.forEachIndexed { index, entry ->
                        val letter = entry.key.toString()
                        val count = entry.value.size
                        val letterView = LetterView(rebus.context)
                        // Every occurrence shares one tile, so the tile matching the word's first
                        // letter shows uppercase; if the text starts with a space, no tile
                        // matches.
                        val isFirstLetter =
                            rebus.letters.firstOrNull()?.toString()?.lowercase() == letter
                        letterView.binding.tvLetter.text =
                            if (isFirstLetter) letter.uppercase() else letter
                        letterView.setBadge(count)
                        // Square 52 dp tiles with equal weight share the row width.
                        letterView.layoutParams = LinearLayout.LayoutParams(
                            dpToPx(52).toInt(),
                            dpToPx(52).toInt()
                        ).apply {
                            weight = 1.0f
                        }
                        letterView.binding.tvLetter.setOnClickListener {
                            rebus.onLetterClick(letterView)
                        }
                        // More than six letters are split into two rows after the fourth one
                        if (groupedLetters.entries.size <= 6) {
                            rebus.binding.letterContainer2.addView(letterView)
                        } else if (index >= 4) {
                            rebus.binding.letterContainer.addView(letterView)
                        } else {
                            rebus.binding.letterContainer2.addView(letterView)
                        }
                    }
                }
            }
            TrainType.WordRecognition -> {
                val speechBinding = ContentTrainingSpeechRecognizedBinding.inflate(layoutInflater)
                showContent(speechBinding.root)
                speechBinding.tvRepeatWordLabel.setOnClickListener {
                    onBackClick()
                }
                with(trainingHelper) {
                    val recognizer = SpeechRecognitionLauncher(
                        requireContext(),
                        requireActivity().activityResultRegistry
                    )
                    // Registered when the step is shown, before the button can start recognition.
                    recognizer.register()
                    speechBinding.btnSpeech.setOnClickListener {
                        // The recognized text is always checked with the Check animation.
                        recognizer.start(trainViewState.word, speechBinding) { spoken ->
                            onWordSpoken(spoken)
                        }
                    }
                    showWordImage(word)
                    speechBinding.originalWord.text = word.original
                    binding.tvWordOnImage.isVisible = false
                    speechBinding.tvSpeakLater.setOnClickListener {
                        // Leads to onRepeat, which swaps the first remaining speaking step for a
                        // translation step.
                        callback.onRepeat()
                    }
                }
            }
            TrainType.WordSuccess -> {
                val successBinding = ContentTrainingSuccessWordBinding.inflate(layoutInflater)
                showContent(successBinding.root)
                with(trainingHelper) {
                    successBinding.tvWord.text = word.text
                    showWordImage(word)
                }
                // Check and null leave both containers as the layout inflates them.
                when (trainViewState.animation) {
                    TrainAnimation.Check -> Unit
                    TrainAnimation.Success -> {
                        // Only the Success animation notifies the view model.
                        viewModel.successAnimationAction()
                        successBinding.containerDefault.isVisible = true
                        successBinding.containerFireworks.isVisible = false
                    }
                    TrainAnimation.Native -> {
                        successBinding.containerDefault.isVisible = false
                        successBinding.containerFireworks.isVisible = true
                        // One of two animations is picked at random each time.
                        successBinding.lavSuccess.setAnimation(
                            if (Random.nextBoolean()) R.raw.native1 else R.raw.native2
                        )
                        successBinding.lavSuccess.e()
                    }
                    null -> Unit
                }
            }
            TrainType.WordFail -> {
                val failBinding = ContentTrainingFailWordBinding.inflate(layoutInflater)
                showContent(failBinding.root)
                with(trainingHelper) {
                    val answer = trainViewState.answer
                    // A given answer is shown in place of the word text; without one the word
                    // itself is shown.
                    if (answer == null) {
                        failBinding.tvWord.text = word.text
                    } else {
                        failBinding.tvWord.text = answer
                    }
                    showWordImage(word)
                    showWordOnImage(word.original ?: "")
                }
            }
            TrainType.WordListen -> {
                val listenBinding = ContentTrainingListenWordBinding.inflate(layoutInflater)
                showContent(listenBinding.root)
                listenBinding.tvRepeatWordLabel.setOnClickListener {
                    onBackClick()
                }
                with(trainingHelper) {
                    binding.ivSource.isVisible = false
                    loadWordImage(word)
                    // Each variant is a pair of an image address and a caption
                    val imageVariants = trainViewState.imageVariants
                    // A missing variant leaves its caption blank; the placeholder covers loading
                    // and the error image covers a failed load.
                    listenBinding.tvVariant1.text = imageVariants?.getOrNull(0)?.second ?: ""
                    listenBinding.tvVariant2.text = imageVariants?.getOrNull(1)?.second ?: ""
                    listenBinding.ivVariant1.load(imageVariants?.getOrNull(0)?.first ?: "") {
                        placeholder(R.drawable.ic_statua_svobodi)
                        error(R.drawable.ic_statua_svobodi)
                    }
                    listenBinding.ivVariant2.load(imageVariants?.getOrNull(1)?.first ?: "") {
                        placeholder(R.drawable.ic_statua_svobodi)
                        error(R.drawable.ic_statua_svobodi)
                    }
                    listenBinding.flFirstVariant.setOnClickListener {
                        checkListenVariant(listenBinding, 0)
                    }
                    listenBinding.flSecondVariant.setOnClickListener {
                        checkListenVariant(listenBinding, 1)
                    }
                }
            }
            TrainType.WordRepeat -> {
                val repeatBinding = ContentTrainingRepeatWordBinding.inflate(layoutInflater)
                showContent(repeatBinding.root)
                repeatBinding.tvRepeatWordLabel.setOnClickListener {
                    onBackClick()
                }
                with(trainingHelper) {
                    binding.ivSource.isVisible = false
                    binding.ivVoice.isVisible = true
                    showWordImage(word)
                    showWordDetails(word)
                    val text = word.text
                    // Missing sound or text is passed as an empty string.
                    setVoice(word.sound ?: "", text ?: "")
                    repeatBinding.tvTitle.text = text
                    repeatBinding.tvSubtitle.text = word.original
                    repeatBinding.btnSelect.setOnClickListener {
                        // This step has no answer to check, so the button moves straight to the
                        // next word.
                        loadNextWord()
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Hint built from the restore-hearts layout; a click on it does the same as a tap on the
     * hearts row.
     */
    private fun showAnimationHearts(context: Context) {
        val balloon = Balloon.Builder(context).apply {
            setLayout(R.layout.layout_restore_hearts_in_words)
            b()
            r = 2
            c()
            e(12.0f)
            u = ContextCompat.getColor(requireContext(), R.color.white)
            d()
            this.R = this.R
            O = true
            setOnBalloonClickListener {
                onHeartsClick()
            }
            build()
        }.build()
        balloon.r(binding.ivHeart1, 0, 0)
    }

    companion object
}
