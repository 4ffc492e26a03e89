// Stand-in for the Google Drive v3 client (google-api-services-drive): Drive is a service that is
// not rebuilt here. Each signed-in account gets an in-memory appDataFolder for this process that
// keeps the files the app saves, so a backup can be found, read back and deleted.
package com.google.api.services.drive

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.FileContent
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Drive(builder: Builder) {
    /**
     * Construction fails when no account is selected; the real client fails only once a request
     * runs.
     */
    private val folder = folders.getOrPut(builder.credential.selectedAccountName ?: throw IOException("No account")) { ConcurrentHashMap() }

    class Builder(val transport: Any?, val jsonFactory: Any?, val credential: GoogleAccountCredential) {
        var applicationName: String? = null
    }

    fun files() = Files()

    inner class Files {
        fun create(metadata: File, content: FileContent) = Create(metadata, content)
        fun list() = List()
        fun get(fileId: String) = Get(fileId)
        fun delete(fileId: String) = Delete(fileId)
    }

    inner class Create(private val metadata: File, private val content: FileContent) {
        fun setFields(fields: String) = this
        fun execute(): File {
            val id = UUID.randomUUID().toString()
            folder[id] = Stored(metadata.name, metadata.parents.orEmpty(), content.file.readBytes())
            return File().setId(id).setName(metadata.name)
        }
    }

    inner class List {
        private var spaces: String? = null
        private var q: String? = null
        fun setSpaces(spaces: String) = apply { this.spaces = spaces }
        fun setQ(q: String) = apply { this.q = q }
        fun setFields(fields: String) = this
        fun setPageToken(pageToken: String?) = this

        /** Understands the one query form `name = '...'` (with \\ and \' escapes); one page holds all. */
        fun execute(): FileList {
            val name = q?.let { Regex("""name = '((?:[^'\\]|\\.)*)'""").matchEntire(it) ?: throw IOException("Unsupported query $it") }
                ?.groupValues?.get(1)?.replace(Regex("""\\(.)"""), "$1")
            // A file is listed only when its stored parents contain the spaces string verbatim;
            // Drive matches spaces by where files live.
            val files = folder.filter { (_, f) -> (spaces == null || spaces in f.parents) && (name == null || f.name == name) }
                .map { (id, f) -> File().setId(id).setName(f.name) }
            return FileList(files, null)
        }
    }

    inner class Get(private val fileId: String) {
        fun executeMediaAndDownloadTo(output: OutputStream) =
            output.write((folder[fileId] ?: throw IOException("File not found: $fileId")).bytes)
    }

    inner class Delete(private val fileId: String) {
        fun execute() {
            folder.remove(fileId) ?: throw IOException("File not found: $fileId")
        }
    }

    private class Stored(val name: String?, val parents: kotlin.collections.List<String>, val bytes: ByteArray)

    companion object {
        private val folders = ConcurrentHashMap<String, MutableMap<String, Stored>>()
    }
}
