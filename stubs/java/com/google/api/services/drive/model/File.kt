// Stand-in for the Drive v3 file metadata and list (google-api-services-drive); see Drive.
package com.google.api.services.drive.model

class File {
    private var fileId: String? = null
    private var fileName: String? = null
    private var fileParents: List<String>? = null

    val id: String get() = fileId!!
    val name: String? get() = fileName
    val parents: List<String>? get() = fileParents

    fun setId(id: String) = apply { fileId = id }
    fun setName(name: String?) = apply { fileName = name }
    fun setParents(parents: List<String>) = apply { fileParents = parents }
}

class FileList(val files: List<File>, val nextPageToken: String?)
