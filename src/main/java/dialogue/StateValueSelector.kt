package dialogue

import id.QuizVariantModel

/**
 * Selects a quiz variant's text as a reusable function object.
 */
internal object StateValueSelector : Function1<QuizVariantModel, String> {
    override fun invoke(it: QuizVariantModel) = it.text
}
