package app.grammar.list

import app.hilt.BaseFragment
import org.letmespeak.R

/**
 * Base of the grammar topic list: inflates fragment_list_grammar.
 */
abstract class BaseGrammarListFragment : BaseFragment(R.layout.fragment_list_grammar)
