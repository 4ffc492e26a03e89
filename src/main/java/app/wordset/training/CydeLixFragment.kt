/*
 * Runs a word-training screen by hosting a TrainingWordFragment child, which owns the shared image
 * and exercise container, and by drawing whatever the CydeLixViewModel emits. The view model sends
 * CydeLixState values that redraw the progress bar, hearts and notification area, and
 * CydeLixAction side effects that open exercises, show dialogs or preload images. Each exercise
 * description is turned into an inflated layout placed inside the child's container. User input
 * from those layouts and from the restore dialog comes back through the TrainViewCallback and
 * ParentDialogListener methods and is forwarded to the view model as actions. The child must be
 * attached before observing starts, since every exercise writes into its binding.
 */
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
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.example.englishapp.databinding.ContentTrainingFailWordBinding
import com.example.englishapp.databinding.ContentTrainingListenWordBinding
import com.example.englishapp.databinding.ContentTrainingRepeatWordBinding
import com.example.englishapp.databinding.ContentTrainingSpeechRecognizedBinding
import com.example.englishapp.databinding.ContentTrainingSuccessWordBinding
import com.example.englishapp.databinding.FragmentWordsTrainingBinding
import app.binding.ThreeLinearBinding
import app.restore.RestoreArg
import restore.RestoreHeartsDialog
import restore.domain.RestoreType
import app.binding.TranslateWordBinding
import app.hilt.BaseFragment
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState
import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import dev.chrisbanes.insetter.applyInsetter
import app.welcome.ParentDialogListener
import app.util.setLoadingVisible
import app.util.showPermissionDialog
import kotlin.random.Random
import touch.TouchView
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe
import speech.SpeechRecognitionLauncher
import app.ui.dpToPx
import app.training.view.TrainAnimation
import app.training.view.TrainType
import app.training.view.TrainViewCallback
import app.training.view.SpellingState
import app.training.view.TrainViewState
import app.training.view.TrainingWordFragment

class CydeLixFragment :
    BaseFragment(R.layout.fragment_words_training),
    TrainViewCallback,
    ParentDialogListener {

    val viewModel: CydeLixViewModel by viewModels()
    /**
     * Created lazily once per fragment instance, so every onViewCreated puts the same helper
     * object back into the container with replace.
     */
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
        // The helper gets the view model's trainingSource as its player before it is committed.
        trainingHelper.player = viewModel.trainingSource
        childFragmentManager.commit(allowStateLoss = false) {
            replace(R.id.fragmentContainer, trainingHelper)
        }
        // Runs the commit immediately so the child's view and binding exist before any state or
        // side effect arrives; showContent and the exercise branches dereference that binding with
        // !! and would throw if it were still null.
        childFragmentManager.executePendingTransactions()
        // Tied to viewLifecycleOwner, so state and side-effect callbacks stop when the view is
        // destroyed and resume for a new view.
        viewModel.observe(
            viewLifecycleOwner,
            state = ::state,
            sideEffect = ::sideEffect
        )
        // Sent only after the child is attached and observation is registered, so whatever it
        // triggers finds a ready screen.
        viewModel.readyAction()
    }

    /**
     * Exercise callbacks are passed one-to-one to view model actions; the view model decides what
     * is shown next.
     */
    override fun loadNextWord() {
        viewModel.loadNextWordAction()
    }

    override fun onSuccess() {
        viewModel.successAction()
    }

    override fun onWordSpoken(word: String) {
        // A recognized word is checked with the Check animation type, whatever exercise produced
        // it.
        viewModel.wordSpokenAction(word, TrainAnimation.Check)
    }

    override fun playAnimation(animationType: TrainAnimation) {
        viewModel.animationAction(animationType)
    }

    override fun skipWord() {
        viewModel.skipAction()
    }

    /**
     * Handles the user choosing not to speak now: logs the current word, marks the question
     * answered, swaps speaking for translating and advances. The word comes from
     * getCurrentWordPair once the view model is finished and from getCurrentWord otherwise, with
     * an empty string when targetWord is null.
     */
    override fun onRepeat() {
        val model = viewModel
        val word = if (model.finished) {
            model.getCurrentWordPair().word.targetWord ?: ""
        } else {
            model.getCurrentWord().targetWord ?: ""
        }
        val title = model.wordSetState.title
        val id = model.wordSetState.id
        model.analyticsUseCase.logEvent(
            "words_cannot_speak",
            mapOf("word" to word, "title" to title, "id" to id)
        )
        model.isAnswered = true
        // Speaking exercises are replaced by translation exercises at the same position
        val trainTypes = model.trainsList
        // indexOf finds only the first WordRecognition, and the replacement keeps its position,
        // e.g. [Repeat, WordRecognition, Listen] becomes [Repeat, WordTranslate, Listen]. The view
        // model's own list is changed in place, so nextTrain sees the new order.
        val index = trainTypes.indexOf(TrainType.WordRecognition)
        if (index != -1) {
            trainTypes.removeAt(index)
            trainTypes.add(index, TrainType.WordTranslate)
        }
        model.nextTrain(false)
    }

    override fun onFail(reason: String?) {
        viewModel.failAction(reason)
    }

    /**
     * Results of the restore dialog, which is shown in this fragment's child manager, are
     * forwarded as restore or dismiss actions.
     */
    override fun onRestored() {
        viewModel.restoreAction()
    }

    override fun onDialogDismissed() {
        viewModel.restoreDismissAction()
    }

    private fun onBackClick() = Unit

    private fun onHeartsClick() = Unit

    /**
     * Replaces the exercise view inside the helper's container and fades the new one in from
     * transparent over 100 ms; a null view just leaves the container empty.
     */
    fun showContent(content: View?) {
        trainingHelper.binding!!.container.removeAllViews()
        trainingHelper.binding!!.container.addView(content)
        content?.apply {
            alpha = 0f
            isVisible = true
            animate().alpha(1f).setDuration(100).start()
        }
    }

    private fun state(state: CydeLixState) {
        // The bar is scaled to the word count, e.g. wordsCount 10 and progress 4 fills 40 percent.
        binding.progressBar.max = state.wordsCount
        binding.progressBar.progress = state.progress
        binding.llHearts.isVisible = state.hasUnlimitedHearts.not()

        if (state.hasUnlimitedHearts.not()) {
            // All three hearts are reset to red first because the same views are reused for every
            // state; otherwise a heart lost earlier would stay grey after a restore.
            listOf(binding.ivHeart1, binding.ivHeart2, binding.ivHeart3).forEach {
                it.setImageResource(R.drawable.ic_red_heart)
            }
            // Hearts that are already lost, depending on how many are left
            when (state.hearts) {
                0 -> listOf(binding.ivHeart1, binding.ivHeart2, binding.ivHeart3)
                1 -> listOf(binding.ivHeart1, binding.ivHeart2)
                2 -> listOf(binding.ivHeart1)
                else -> null
            }?.forEach {
                // Any animation attached to a lost heart is dropped before its image changes.
                it.animation = null
                it.setImageResource(R.drawable.ic_fail_heart)
            }
        }

        // The notification area is Compose content rebuilt from each new state.
        binding.cvNotification.setContent {
            TrainingScreenContent(state)
        }
        binding.progress.setLoadingVisible(state.isLoading)
    }

    /**
     * OpenTraining and BrilaZo are routed back into the view model instead of touching views, so
     * the view model stays the only place that decides the flow. The restore dialog is shown with
     * childFragmentManager, which makes this fragment its parent; the fragment implements
     * ParentDialogListener so onRestored and onDialogDismissed can forward the outcome.
     */
    private fun sideEffect(effect: CydeLixAction) = when (effect) {
        is CydeLixAction.OpenTraining -> viewModel.openTrainingAction(effect.type, effect.word)
        is CydeLixAction.ShowTraining -> showTrainingContent(effect.viewState)
        is CydeLixAction.ShowRestoreDialog -> RestoreHeartsDialog.newInstance(RestoreArg(effect.cost, RestoreType.WORDSET)).show(
            childFragmentManager,
            "restore_dialog"
        )
        is CydeLixAction.ShowHeartsHint -> showAnimationHearts(requireContext())
        is CydeLixAction.ShowPermissionDialog -> showPermissionDialog()
        is CydeLixAction.PreloadImages -> preloadImages(effect.images)
        is CydeLixAction.BrilaZo -> viewModel.brilaZoAction(effect.finished)
        // The bug report (N4) is not in the build yet.
        CydeLixAction.BugReportSent, CydeLixAction.Empty -> Unit
    }

    /**
     * Each address is enqueued with Coil's shared loader without a target, so images are fetched
     * ahead of the exercises that show them. requireContext throws if the fragment is detached
     * when the effect arrives.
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

    /**
     * Clears the helper's content, then, by exercise type, inflates a layout, puts it in the
     * container with showContent and fills the helper's shared image area. Types without a branch
     * leave the container empty.
     */
    private fun showTrainingContent(trainViewState: TrainViewState) {
        trainingHelper.clearContent()
        val word = trainViewState.word
        val variants = trainViewState.variants
        when (trainViewState.trainType) {
            // Shows the native word in large text and asks the user to pick its translation from
            // three buttons; a missing variant leaves its button blank.
            TrainType.TranslateWord -> {
                TranslateWordBinding.inflate(layoutInflater).run {
                    labelText.text = getString(R.string.content_training_title)
                    showContent(root)
                    labelText.setOnClickListener {
                        onBackClick()
                    }
                    with(trainingHelper) {
                        binding!!.ivSource.isVisible = false
                        loadWordImage(word)
                        binding!!.tvBigWord.apply {
                            isVisible = true
                            text = word.nativeWord
                        }
                        selectButton1.text = variants?.getOrNull(0) ?: ""
                        selectButton2.text = variants?.getOrNull(1) ?: ""
                        selectButton3.text = variants?.getOrNull(2) ?: ""
                        // Only the first chosen variant is accepted
                        var isAnswered = false
                        selectButton1.setOnClickListener {
                            if (!isAnswered) {
                                isAnswered = true
                                // checkVariant gets the exercise binding and the button index, 0
                                // to 2, in the same order as the variant texts.
                                checkVariant(this@run, 0)
                            }
                        }
                        selectButton2.setOnClickListener {
                            if (!isAnswered) {
                                isAnswered = true
                                checkVariant(this@run, 1)
                            }
                        }
                        selectButton3.setOnClickListener {
                            if (!isAnswered) {
                                isAnswered = true
                                checkVariant(this@run, 2)
                            }
                        }
                    }
                }
            }
            // The reverse case: the target word is written on the image and the three buttons
            // offer the answers.
            TrainType.WordTranslate -> {
                TranslateWordBinding.inflate(layoutInflater).run {
                    labelText.text =
                        getString(R.string.training_translate_word_title)
                    showContent(root)
                    labelText.setOnClickListener {
                        onBackClick()
                    }
                    with(trainingHelper) {
                        root.isVisible = true
                        binding!!.tvWordOnImage.isVisible = true
                        showWordImage(word)
                        showWordOnImage(word.targetWord ?: "")
                        selectButton1.text = variants?.getOrNull(0) ?: ""
                        selectButton2.text = variants?.getOrNull(1) ?: ""
                        selectButton3.text = variants?.getOrNull(2) ?: ""
                        // Only the first chosen variant is accepted
                        var isAnswered = false
                        selectButton1.setOnClickListener {
                            if (!isAnswered) {
                                isAnswered = true
                                checkVariant(this@run, 0)
                            }
                        }
                        selectButton2.setOnClickListener {
                            if (!isAnswered) {
                                isAnswered = true
                                checkVariant(this@run, 1)
                            }
                        }
                        selectButton3.setOnClickListener {
                            if (!isAnswered) {
                                isAnswered = true
                                checkVariant(this@run, 2)
                            }
                        }
                    }
                }
            }
            // A spelling exercise: the user rebuilds the target word from letter buttons, each
            // carrying a badge with how often that letter occurs.
            TrainType.Rebus -> {
                val rebusBinding = ThreeLinearBinding.inflate(layoutInflater)
                showContent(rebusBinding.root)
                rebusBinding.contentView.setOnClickListener {
                    onBackClick()
                }
                with(trainingHelper) {
                    binding!!.ivSource.isVisible = false
                    // SpellingState gets the rebus layout and the helper's callback, so letter
                    // clicks reach it and its results go through that callback.
                    val rebus = SpellingState(requireContext(), rebusBinding, callback)
                    // The expected letters keep the word's original case and spaces, while the
                    // buttons below are lowercase with whitespace removed.
                    rebus.letters = (word.targetWord ?: "").toCharArray().toList()
                    showWordImage(word)
                    showWordDetails(word)
                    showWordOnImage(word.nativeWord ?: "")
                    // Distinct letters of the word in random order with the number of their occurrences
                    val groupedLetters = (word.targetWord ?: "")
                        .filter { !it.isWhitespace() }
                        .lowercase()
                        .toCharArray()
                        .toList()
                        .shuffled()
                        .groupBy { it }
                    groupedLetters.entries.forEachIndexed { index, entry ->
                        val letter = entry.key.toString()
                        val count = entry.value.size
                        val letterView = TouchView(rebus.context)
                        // The button for the word's first letter is written in upper case, e.g.
                        // "A" for "Apple", even though its key is lowercase.
                        val isFirstLetter =
                            rebus.letters.firstOrNull()?.toString()?.lowercase() == letter
                        letterView.binding.button.text =
                            if (isFirstLetter) letter.uppercase() else letter
                        letterView.setBadge(count)
                        // Each button is 52 dp square with weight 1, so buttons in a row share its
                        // width equally.
                        letterView.layoutParams = LinearLayout.LayoutParams(
                            dpToPx(52),
                            dpToPx(52)
                        ).apply {
                            weight = 1.0f
                        }
                        letterView.binding.button.setOnClickListener {
                            rebus.onLetterClick(letterView)
                        }
                        // More than six letters are split into two rows after the fourth one
                        if (groupedLetters.entries.size <= 6) {
                            rebus.binding.thirdLayout.addView(letterView)
                        } else if (index >= 4) {
                            rebus.binding.secondLayout.addView(letterView)
                        } else {
                            rebus.binding.thirdLayout.addView(letterView)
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
                    // A new launcher is registered with the activity's result registry each time
                    // this exercise is shown; recognition starts only when the button is pressed,
                    // and its result goes to onWordSpoken.
                    val recognizer = SpeechRecognitionLauncher(
                        requireContext(),
                        requireActivity().activityResultRegistry
                    )
                    recognizer.register()
                    speechBinding.btnSpeech.setOnClickListener {
                        recognizer.start(trainViewState.word, speechBinding) { spoken ->
                            onWordSpoken(spoken)
                        }
                    }
                    showWordImage(word)
                    speechBinding.originalWord.text = word.targetWord
                    binding!!.tvWordOnImage.isVisible = false
                    speechBinding.tvSpeakLater.setOnClickListener {
                        // Goes through the helper's callback rather than this fragment directly.
                        callback?.onRepeat()
                    }
                }
            }
            TrainType.Success -> {
                val successBinding = ContentTrainingSuccessWordBinding.inflate(layoutInflater)
                showContent(successBinding.root)
                with(trainingHelper) {
                    successBinding.tvWord.text = word.targetWord
                    showWordImage(word)
                }
                // Check adds nothing to the success layout; WithoutAnimation also tells the view
                // model and shows the plain container; Fireworks shows the animated container
                // instead.
                when (trainViewState.animationType) {
                    TrainAnimation.Check -> Unit
                    TrainAnimation.WithoutAnimation -> {
                        viewModel.successAnimationAction()
                        successBinding.containerDefault.isVisible = true
                        successBinding.containerFireworks.isVisible = false
                    }
                    TrainAnimation.Fireworks -> {
                        successBinding.containerDefault.isVisible = false
                        successBinding.containerFireworks.isVisible = true
                        successBinding.lavSuccess.setAnimation(
                            if (Random.nextBoolean()) R.raw.native1 else R.raw.native2
                        )
                        successBinding.lavSuccess.playAnimation()
                    }
                    null -> Unit
                }
            }
            TrainType.Fail -> {
                val failBinding = ContentTrainingFailWordBinding.inflate(layoutInflater)
                showContent(failBinding.root)
                with(trainingHelper) {
                    // When speechWord is present, the fail screen shows what the user said;
                    // otherwise it shows the correct target word.
                    val answer = trainViewState.speechWord
                    if (answer == null) {
                        failBinding.tvWord.text = word.targetWord
                    } else {
                        failBinding.tvWord.text = answer
                    }
                    showWordImage(word)
                    showWordOnImage(word.nativeWord ?: "")
                }
            }
            TrainType.Listen -> {
                val listenBinding = ContentTrainingListenWordBinding.inflate(layoutInflater)
                showContent(listenBinding.root)
                listenBinding.tvRepeatWordLabel.setOnClickListener {
                    onBackClick()
                }
                with(trainingHelper) {
                    binding!!.ivSource.isVisible = false
                    loadWordImage(word)
                    // Each variant is a pair of an image address and a caption
                    val imageVariants = trainViewState.images
                    listenBinding.tvVariant1.text = imageVariants?.getOrNull(0)?.second ?: ""
                    listenBinding.tvVariant2.text = imageVariants?.getOrNull(1)?.second ?: ""
                    // The placeholder is shown while loading and the error drawable when loading
                    // fails, which includes an empty address for a missing variant.
                    listenBinding.ivVariant1.load(imageVariants?.getOrNull(0)?.first ?: "") {
                        placeholder(R.drawable.ic_statua_svobodi)
                        error(R.drawable.ic_statua_svobodi)
                    }
                    listenBinding.ivVariant2.load(imageVariants?.getOrNull(1)?.first ?: "") {
                        placeholder(R.drawable.ic_statua_svobodi)
                        error(R.drawable.ic_statua_svobodi)
                    }
                    listenBinding.flFirstVariant.setOnClickListener {
                        // checkListenVariant gets index 0 or 1, in the same order as the two
                        // captions and images.
                        checkListenVariant(listenBinding, 0)
                    }
                    listenBinding.flSecondVariant.setOnClickListener {
                        checkListenVariant(listenBinding, 1)
                    }
                }
            }
            TrainType.Repeat -> {
                val repeatBinding = ContentTrainingRepeatWordBinding.inflate(layoutInflater)
                showContent(repeatBinding.root)
                repeatBinding.tvRepeatWordLabel.setOnClickListener {
                    onBackClick()
                }
                with(trainingHelper) {
                    binding!!.ivSource.isVisible = false
                    binding!!.ivVoice.isVisible = true
                    showWordImage(word)
                    showWordDetails(word)
                    val text = word.targetWord
                    // Missing audio or text is passed as empty strings, so setVoice never receives
                    // null.
                    setVoice(word.audio ?: "", text ?: "")
                    repeatBinding.tvTitle.text = text
                    repeatBinding.tvSubtitle.text = word.nativeWord
                    // The button only asks for the next word; loadNextWord forwards to
                    // loadNextWordAction.
                    repeatBinding.btnSelect.setOnClickListener {
                        loadNextWord()
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Shows a white tooltip with a top arrow under the first heart. Clicking it closes it and also
     * calls onHeartsClick.
     */
    private fun showAnimationHearts(context: Context) {
        val balloon = Balloon.Builder(context).apply {
            setLayout(R.layout.layout_restore_hearts_in_words)
            setArrowOrientation(ArrowOrientation.TOP)
            setCornerRadius(12.0f)
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            setDismissWhenClicked(true)
            setOnBalloonClickListener {
                onHeartsClick()
            }
        }.build()
        balloon.showAlignBottom(binding.ivHeart1, 0, 0)
    }

    companion object
}
