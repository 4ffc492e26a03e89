/*
 * Implements the backup calls on the Google Drive API and works only in the app-private
 * appDataFolder space. Each method fetches a Drive client from the credentials provider on every
 * call, so nothing is cached between calls. Upload returns the new file's id, which
 * findFileIdByName can later recover by name, and readFileContent and deleteFile take that id as
 * input.
 */
package app.drive

import com.google.api.client.http.FileContent
import googlesignin.CredentialsProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets

class DriveBackupClient(
    private val googleDriveWrapper: CredentialsProvider,
) : DriveBackupApi {

    override fun uploadFile(
        file: File,
        fileName: String,
    ): String {
        val drive = googleDriveWrapper.getCredentials()
        val fileMetadata = com.google.api.services.drive.model.File().apply {
            setName(fileName)
            // Placing the file in appDataFolder puts it in the only space findFileIdByName
            // searches.
            setParents(listOf("appDataFolder"))
        }

        val mediaContent = FileContent("application/json", file)

        // Requesting only the id field keeps the response to the one value that is returned.
        return drive.files().create(fileMetadata, mediaContent)
            .setFields("id")
            .execute()
            .id
    }

    @Throws(IOException::class)
    override fun findFileIdByName(driveFileName: String): String? {
        val drive = googleDriveWrapper.getCredentials()
        var pageToken: String? = null
        // Quotes and backslashes must be escaped inside a Drive query string literal
        val escapedName = driveFileName.replace("\\", "\\\\").replace("'", "\\'")

        // Pages through the results until a match is found or no nextPageToken is left. The first
        // match wins, so when names are duplicated the id returned belongs to whichever file the
        // API lists first.
        while (true) {
            val request = drive.files().list().apply {
                setSpaces("appDataFolder")
                setQ("name = '$escapedName'")
                setFields("nextPageToken, files(id, name)")
                setPageToken(pageToken)
            }

            val result = request.execute()
            val existing = result.files.firstOrNull()
            if (existing != null) {
                return existing.id
            }

            pageToken = result.nextPageToken
            if (pageToken == null) {
                return null
            }
        }
    }

    @Throws(IOException::class)
    override fun readFileContent(fileId: String): String? {
        val drive = googleDriveWrapper.getCredentials()
        val output = ByteArrayOutputStream()

        drive.files().get(fileId).executeMediaAndDownloadTo(output)

        // Decodes the downloaded bytes as UTF-8. Closing a ByteArrayOutputStream has no effect, so
        // use here only scopes the conversion.
        return output.use {
            it.toString(StandardCharsets.UTF_8.name())
        }
    }

    @Throws(IOException::class)
    override fun deleteFile(fileId: String): Unit? {
        val drive = googleDriveWrapper.getCredentials()
        drive.files().delete(fileId).execute()
        // Returns Unit once execute completes. A failed request surfaces as a thrown exception,
        // not as null.
        return Unit
    }
}
