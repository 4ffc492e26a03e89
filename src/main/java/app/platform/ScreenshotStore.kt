/*
 * Keeps one screenshot as a JPEG in the app's private files directory, and copies content URIs
 * into that directory as FileModel objects. Each public method except getScreenshotFile wraps its
 * work in runCatching, so I/O or query failures turn into a no-op, null, false or 0.
 * createModelFromUri queries the URI, then copies it with copyUriToFile, then wraps the copy with
 * its MIME type. totalSizeMb adds up the OpenableColumns.SIZE of each URI.
 */
package app.platform

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import file.FileModel
import java.io.File
import java.io.FileOutputStream

class ScreenshotStore(private val context: Context) : ScreenshotRepository {

    override fun saveScreenshot(screenshot: Bitmap) {
        runCatching {
            val file = getScreenshotFile()
            file.outputStream().use { out ->
                screenshot.compress(Bitmap.CompressFormat.JPEG, 85, out)
                out.flush()
            }
        }
    }

    override fun deleteModel(model: FileModel) {
        runCatching { model.file?.delete() }
    }

    override fun totalSizeMb(uris: List<Uri>): Float =
        runCatching { sumFileSizeMb(uris) }.getOrDefault(0f)

    override fun screenshotExists(): Boolean = runCatching {
        getScreenshotFile().exists()
    }.getOrDefault(false)

    /**
     * A fixed name, so only one screenshot is kept at a time.
     */
    override fun getScreenshotFile(): File = File(context.filesDir, "screenshot.jpeg")

    override fun createModelFromUri(uri: Uri?): FileModel? =
        uri?.let { runCatching { queryModel(it) }.getOrNull() }

    private fun copyUriToFile(uri: Uri, fileName: String): File? {
        val baseDir = context.filesDir.canonicalFile
        val destination = File(baseDir, fileName).canonicalFile
        // Canonical paths resolve ".." and links, so a name that leaves filesDir, or is filesDir
        // itself, returns null and nothing is written.
        if (destination == baseDir || !destination.toPath().startsWith(baseDir.toPath())) return null
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        inputStream.use { input -> FileOutputStream(destination).use { output -> input.copyTo(output) } }
        return destination
    }

    private fun queryModel(uri: Uri): FileModel? {
        val resolver = context.contentResolver
        val cursor = resolver.query(uri, null, null, null, null) ?: return null
        return cursor.use {
            val fileName = uri.pathSegments.lastOrNull() ?: uri.hashCode().toString()
            val file = copyUriToFile(uri, fileName)
            // file is null when the copy was refused or no stream opened, yet a FileModel is still
            // returned.
            FileModel(file, resolver.getType(uri))
        }
    }

    private fun sumFileSizeMb(uris: List<Uri>): Float {
        var totalBytes = 0L
        val resolver = context.contentResolver
        for (uri in uris) {
            resolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                cursor.moveToFirst()
                totalBytes += cursor.getLong(index)
            }
        }
        // Bytes to MiB: 3,145,728 bytes gives 3.0.
        return totalBytes.toFloat() / 1024f / 1024f
    }
}
