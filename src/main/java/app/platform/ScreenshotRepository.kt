/*
 * Declares storage for one saved screenshot and for files picked by URI and wrapped as FileModel.
 */
package app.platform

import android.graphics.Bitmap
import android.net.Uri
import file.FileModel
import java.io.File

interface ScreenshotRepository {
    fun saveScreenshot(screenshot: Bitmap)
    fun deleteModel(model: FileModel)
    /**
     * Summed size behind the URIs, in megabytes.
     */
    fun totalSizeMb(uris: List<Uri>): Float
    fun getScreenshotFile(): File?
    fun createModelFromUri(uri: Uri?): FileModel?

    fun screenshotExists(): Boolean
}
