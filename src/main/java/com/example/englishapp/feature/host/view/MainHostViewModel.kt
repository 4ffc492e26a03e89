package com.example.englishapp.feature.host.view

import action.PageAction
import action.ReadyArg
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.host.deeplink.DeepLinkHandler
import app.host.startup.ViewModelLaunchAction
import app.main.args.MainHostArg
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.quest.repository.QuestService
import hometab.HomeTabNameProvider
import navigation.ResultBus
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import storage.StoreFactory

/**
 * The main host: opens the tab a shortcut asks for, or the default one, and switches tabs on
 * "result_key_tab_index" results.
 */
class MainHostViewModel(
    savedStateHandle: SavedStateHandle,
    private val homeTabNameProvider: HomeTabNameProvider,
    val analyticsUseCase: Analytics,
    val deeplinkService: DeepLinkHandler,
    private val questUpdates: QuestService,
    val tabStore: ResultBus,
) : ViewModel(), StoreOwner<ReadyArg, PageAction> {

    val mainHostArgs: MainHostArg = requireNotNull(savedStateHandle.get<MainHostArg>("arg_main_host"))

    override val store: MviStore<ReadyArg, PageAction> =
        StoreFactory.create(this, ReadyArg(), savedStateHandle, ViewModelLaunchAction(this))

    /**
     * The default tab: the remote "home_tab" value, which is also the user's experiment group.
     */
    fun mainHostTab(): String = homeTabNameProvider()

    /**
     * Tab ids are "dialog", "words", "grammar" and "profile"; any other name opens the first tab.
     */
    fun openTab(tab: String) = intent {
        postSideEffect(PageAction.ShowPageAction(TABS[tab] ?: R.id.tab_dialog))
    }

    suspend fun loadQuestsInBackground() = questUpdates.refreshQuests()

    private companion object {
        val TABS = mapOf(
            "dialog" to R.id.tab_dialog,
            "words" to R.id.tab_words,
            "grammar" to R.id.tab_grammar,
            "profile" to R.id.tab_profile,
        )
    }
}
