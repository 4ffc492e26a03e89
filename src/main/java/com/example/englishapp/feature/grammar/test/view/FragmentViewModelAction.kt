/*
 * When invoked, starts an Orbit intent that runs continueClickedCoroutine with the fragment's view
 * model and that intent's scope.
 */
package com.example.englishapp.feature.grammar.test.view

import app.grammartest.continueClickedCoroutine
import org.orbitmvi.orbit.syntax.simple.intent

class FragmentViewModelAction(private val view: WsGrammarTestFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = view.viewModel

        viewModel.intent { continueClickedCoroutine(viewModel, this) }
    }
}
