/*
 * Design-time preview rendering the row with a sample name and no-op click.
 */
package app.characterid

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun NameLabelPreview() {
    CopyCharacterIdRow(
        characterName = "Katerina"
    ) {

    }
}
