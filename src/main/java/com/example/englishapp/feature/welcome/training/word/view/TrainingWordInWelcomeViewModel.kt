/*
 * Holds the state store for the word training step of the welcome flow. Initialization reads the
 * training arguments from the saved state handle, seeds the state with their welcome progress and
 * registers addTrainingStateListener as the ready handler. Card taps are passed on to
 * trainingClicked. The companion helpers flatten response data into one word list and build a
 * comma-separated string of level ids.
 */
package com.example.englishapp.feature.welcome.training.word.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.audio2.SpeechPlayer
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import storage.StoreFactory
import app.welcome.WelcomeStateImpl
import app.welcome.state2.TrainingWordInWelcomeState
import app.welcome.state2.WelcomeAction
import app.welcome.training.addTrainingStateListener
import app.welcome.training.trainingClicked
import app.welcome.training.TrainingWordArgument
import com.example.englishapp.model.data.createauthprofile.DataForTrainingWelcome
import com.example.englishapp.model.data.createauthprofile.WordInWelcome
import welnorex.WordApiHolderC
import welnorex.WordUploader
import navigation.ResultBus

class TrainingWordInWelcomeViewModel(
    savedStateHandle: SavedStateHandle,
    val wordRepository: WordUploader,
    val wordsetRepository: WordApiHolderC,
    val trainingPreferences: WelcomeStateImpl,
    val analyticsUseCase: Analytics,
    val levelRepository: ResultBus,
    val welcomeUseCase: SpeechPlayer,
    val onboardingProgress: OnboardingStepMapper
) : ViewModel(), StoreOwner<TrainingWordInWelcomeState, WelcomeAction> {


    override val store: MviStore<TrainingWordInWelcomeState, WelcomeAction>
    /**
     * Forced in init, so the arguments are read once, when the view model is created.
     */
    private val stateHolder = lazy { TrainingWordArgument(savedStateHandle) }
    var totalCount: Int = 0
    var answeredCount: Int = 0

    init {
        val arg = stateHolder.value

        store = StoreFactory.create(
            owner = this,
            initialState = TrainingWordInWelcomeState(welcomeProgress = arg.welcomeProgress),
            stateHandle = savedStateHandle,
            readyHandler = addTrainingStateListener(this)
        )
    }

    /** A tapped word card is spoken again. */
    fun onTrainingClicked(word: WordInWelcome) = trainingClicked(this, word)

    companion object{
        @JvmStatic
        fun collectWords(viewModel: TrainingWordInWelcomeViewModel, response: List<DataForTrainingWelcome>): List<WordInWelcome>{
            // Holds one flattened word list per response entry. Entries with null wordsets are
            // skipped, and wordsets with null words are dropped by mapNotNull.
            val jobs = mutableListOf<List<WordInWelcome>>()
            response.forEach {
                val wordSet = it.wordsets?.mapNotNull { it.words }?.flatten()
                if(wordSet!=null){
                    jobs.add(wordSet)
                }
            }
            // Example: two entries whose wordsets hold 2 and 3 words give one list of 5 words, in
            // response order.
            return jobs.flatten()
        }

        @JvmStatic
        fun buildLevelIds(viewModel: TrainingWordInWelcomeViewModel):String{
            // Blank pieces from an empty string or stray commas are removed, so empty content ids
            // give an empty list.
            var levelIds = viewModel.trainingPreferences.welcomeRepository.getContentIds().split(",").filter { it.isNotBlank() }
            // Too few levels chosen: put the default level ids in front
            if (levelIds.size<4){
                val mutableList = listOf("1", "4", "5").toMutableList()
                mutableList.addAll(levelIds)
                levelIds = mutableList.toList()
            }
            // Duplicates are removed and the first occurrence is kept. For example, "4,9" becomes
            // 1,4,5,4,9 and then "1,4,5,9".
            return levelIds.distinct().joinToString(",")
        }
    }
}
