package app.dorbeno.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoModel

/**
 * Builds a list item from the dorbeno name; a missing name or side shows empty text.
 */
fun DorbenoTranslationItem(
    model: DorbenoModel
): @Composable LazyItemScope.() -> Unit = {
    EmptyStateView(
        title = model.name?.nativeText ?: "",
        subtitle = model.name?.targetText ?: ""
    )
}
