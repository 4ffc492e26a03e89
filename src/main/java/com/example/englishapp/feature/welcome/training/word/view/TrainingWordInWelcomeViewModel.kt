package com.example.englishapp.feature.welcome.training.word.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.audio2.SpeechPlayer
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import storage.SavedStateStoreFactory
import app.welcome.WelcomeStateImpl
import app.welcome.state2.TrainingWordInWelcomeState
import app.welcome.state2.WelcomeAction
import app.welcome.training.TrainingStateListener
import app.welcome.training.TrainingWordArgument
import com.example.englishapp.model.data.createauthprofile.DataForTrainingWelcome
import com.example.englishapp.model.data.createauthprofile.WordInWelcome
import welnorex.WordApiHolderC
import welnorex.WordUploader
import results.ResultBus

class TrainingWordInWelcomeViewModel(
    savedStateHandle: SavedStateHandle,
    private val wordRepository: WordUploader,
    private val wordsetRepository: WordApiHolderC,
    private val trainingPreferences: WelcomeStateImpl,
    private val analyticsUseCase: Analytics,
    private val levelRepository: ResultBus,
    private val welcomeUseCase: SpeechPlayer,
    private val onboardingProgressInteractor: OnboardingStepMapper
) : ViewModel(), StoreOwner<TrainingWordInWelcomeState, WelcomeAction> {


    override val state: MviStore<TrainingWordInWelcomeState, WelcomeAction>
    private val stateHolder = lazy(TrainingWordArgument(savedStateHandle))
    var totalCount: Int = 0
    var answeredCount: Int = 0

    /**
     * stateHolder is declared above this block, so it is already initialized when its value is
     * read here.
     */
    init {
        val arg = stateHolder.value

        state = SavedStateStoreFactory.create(
            owner = this,
            initialState = TrainingWordInWelcomeState(arg.welcomeProgress),
            savedStateHandle = savedStateHandle,
            stateListener = TrainingStateListener(this)
        )
    }

    companion object{
        @JvmStatic
        fun collectWords(viewModel: TrainingWordInWelcomeViewModel, response: List<DataForTrainingWelcome>): List<WordInWelcome>{
            val jobs = mutableListOf<List<WordInWelcome>>()
            response.forEach {
                val wordSet = it.wordsets?.mapNotNull { it.words }?.flatten()
                if(wordSet!=null){
                    jobs.add(wordSet)
                }
            }
            return jobs.flatten()
        }

        @JvmStatic
        fun buildLevelIds(viewModel: TrainingWordInWelcomeViewModel):String{
            var levelIds = viewModel.trainingPreferences.welcomeRepository.getContentIds().split(",")
            // Too few levels chosen: put the default level ids in front
            if (levelIds.size<4){
                val mutableList = listOf("1", "4", "5").toMutableList()
                mutableList.addAll(levelIds)
                levelIds = mutableList.toList()
            }
            return levelIds.distinct().joinToString(",")
        }
    }
}
