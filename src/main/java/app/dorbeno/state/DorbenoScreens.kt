/*
 * Holds composable content lambdas for the dorbeno feature. One builds a DorbenoScreen from a
 * fixed DorbenoModel and the shared no-op callbacks, so it renders without any data source. The
 * other draws only a back-arrow icon. Both are plain values, so they are built once with the
 * object and reused by each caller.
 */
package app.dorbeno.state

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.content2.ContentType
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoElementModel
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoModel
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoPhraseModel
import com.example.englishapp.feature.story.map.data.model.response.TranslatedObjectModel
import org.letmespeak.R

object DorbenoScreens {

    /**
     * The fixed model has a translated title, a text element, a words-array element with two
     * phrases that each carry a translated pair and the string "link", a second text element, and
     * one element built entirely from defaults. The positional false and the Empty objects fill
     * the remaining parameters, so no tap or callback in this content has any effect.
     */
    private val sampleContent: @Composable () -> Unit = {
        DorbenoScreen(
            model = DorbenoModel(
                name = TranslatedObjectModel("Where am I?", "А где я?"),
                elements = listOf(
                    DorbenoElementModel(
                        type = ContentType.Text,
                        text = TranslatedObjectModel(
                            nativeText = "Представим вполне реальную ситуацию: ты запутался в улицах и не можешь найти то, что ищешь."
                        )
                    ),
                    DorbenoElementModel(
                        type = ContentType.WordsArray,
                        phrases = listOf(
                            DorbenoPhraseModel(TranslatedObjectModel("Restroom / Bathroom", "Туалет"), "link"),
                            DorbenoPhraseModel(TranslatedObjectModel("Subway / Underground / Metro", "Метро"), "link"),
                        )
                    ),
                    DorbenoElementModel(
                        type = ContentType.Text,
                        text = TranslatedObjectModel(
                            nativeText = "Ты еще узнаешь, как найти нужный дом, строение, этаж и квартиру, как читать адреса и самому указывать направление.\\nНе бойся спрашивать прохожих, это лучший способ научиться английскому на практике."
                        )
                    ),
                    DorbenoElementModel(),
                )
            ),
            false,
            EmptyAction,
            EmptyPhraseCallback,
            EmptyCallback
        )
    }

    /**
     * contentDescription is null, so accessibility services treat the arrow as decorative and do
     * not announce it.
     */
    val pageContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_arrow_back_24),
            contentDescription = null
        )
    }
}
