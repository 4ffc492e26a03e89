/*
 * Hosts the grammar screen in a Material Scaffold and passes the padding the Scaffold supplies on
 * to GrammarMainContent.
 */
package grammar.main.coroutines

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

@Composable
fun GrammarBackgroundCity(
    fragment: GrammarMainFragment
) {
    Scaffold(
        content = { padding ->
            GrammarMainContent(
                fragment = fragment,
                padding = padding
            )
        }
    )
}
