package grammar

import com.example.englishapp.model.data.grammar.GrammarMainData

/**
 * The grammar topics of the learner's profile, as the hub and the topic list read them.
 */
interface GrammarRepository {
    suspend fun loadAllGrammar(): List<GrammarMainData>
}
