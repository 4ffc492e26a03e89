// Stand-in for an obfuscated image composable of a library that is not served: draws the picture a model
// (URL, file, resource) names, handed on to Coil.
package x5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

object n_2 {
    @Composable
    fun a(model: Any?, modifier: Modifier, contentDescription: String?) {
        AsyncImage(model, contentDescription, modifier)
    }
}
