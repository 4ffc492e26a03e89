/*
 * Declares the calls a backup feature needs against a remote file store: upload, look up by name,
 * read as text and delete.
 */
package app.drive

import java.io.File
import java.io.IOException

interface DriveBackupApi {
    fun uploadFile(file: File, fileName: String): String
    @Throws(IOException::class)
    fun findFileIdByName(driveFileName: String): String?
    @Throws(IOException::class)
    fun readFileContent(fileId: String): String?
    @Throws(IOException::class)
    fun deleteFile(fileId: String): Unit?
}
