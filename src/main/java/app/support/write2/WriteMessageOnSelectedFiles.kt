/*
 * Checks a file selection by its total size, then either stores it as the attachments or posts an
 * attach error that carries that size.
 */
package app.support.write2

import android.net.Uri
import com.example.englishapp.feature.support.view.write.WriteMessageViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import app.support.contract.WriteMessageSideEffect
import app.support.contract.WriteMessageState

suspend fun SimpleSyntax<WriteMessageState, WriteMessageSideEffect>.onSelectedFiles(
        files: List<Uri>?,
        viewModel: WriteMessageViewModel,
) {
    // A null or empty selection leaves the previously stored files in place.
    if (files.isNullOrEmpty()) return
    val totalSize = viewModel.fileService.totalSizeMb(files)
    // The limit is exclusive: a total of exactly 45 is stored, while 45.1 posts AttachError(45.1)
    // and keeps the old attachments.
    if (totalSize > 45F) {
        postSideEffect(WriteMessageSideEffect.AttachError(totalSize))
    } else {
        reduce { state.copy(attachments = files) }
    }
}
