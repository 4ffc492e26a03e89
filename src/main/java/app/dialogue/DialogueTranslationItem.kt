package app.dialogue

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.RarityKt
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel

class DialogueTranslationItem(
    val dialog: StoryDialogModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Composer, changed: Int) {
        // The order number goes through RarityKt.unboxOrZero. A null name or null native text
        // falls back to an empty string.
        SwapTransactionFragment.Header(
            index = RarityKt.unboxOrZero(dialog.orderNumber),
            text = dialog.name?.nativeText ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
        )
    }
}
