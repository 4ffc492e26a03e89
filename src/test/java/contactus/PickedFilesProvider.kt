package contactus

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import grammar.GrammarKit
import org.junit.Assert.assertTrue
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import welcome.testkit.allNodes
import welcome.testkit.clickNode
import welcome.testkit.clickText
import welcome.testkit.composeNodes
import welcome.testkit.text

/** The files a test hands to the form's picker: each name with the size the provider reports for it (their bytes are registered on the resolver as they are picked). */
class PickedFilesProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, sizes[uri.lastPathSegment])) }

    override fun getType(uri: Uri) = "image/jpeg"

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        const val AUTHORITY = "test.picked"
        val sizes = mapOf("big.jpg" to 50L * 1024 * 1024, "small.jpg" to 2048L)
        fun uri(name: String): Uri = Uri.parse("content://$AUTHORITY/$name")
    }
}

/** Taps the form's attach button: the lowest clickable without a text. */
fun GrammarKit.tapAttach() = clickNode(
    composeNodes(activity).filter { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && allNodes(node).all { it.text().isEmpty() } }
        .maxBy { it.boundsInRoot.top }
)

/** Answers the picker that the screen started with the file [name], whose bytes the resolver then serves. */
fun GrammarKit.pick(name: String) {
    val uri = PickedFilesProvider.uri(name)
    shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, "jpeg".byteInputStream())
    val shadow = shadowOf(activity)
    waitFor { shadow.peekNextStartedActivityForResult() != null }
    shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
}

/** Closes the picker that the screen started without a choice. */
fun GrammarKit.cancelPicker() {
    val shadow = shadowOf(activity)
    waitFor { shadow.peekNextStartedActivityForResult() != null }
    shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
}

/**
 * Picks a 50 MB file, which the screen refuses whole with the attach-error sheet, then through the
 * sheet's "Choose other files" the small one.
 */
fun GrammarKit.pickOverTheLimitThenSmall() {
    Robolectric.setupContentProvider(PickedFilesProvider::class.java, PickedFilesProvider.AUTHORITY)
    tapAttach()
    pick("big.jpg")
    val chooseOther = activity.getString(R.string.contact_us_error_attach_action)
    waitFor { chooseOther in texts() }
    assertTrue(texts().toString(), texts().any { it.contains("50.0 MB") })
    clickText(activity, chooseOther)
    pick("small.jpg")
}
