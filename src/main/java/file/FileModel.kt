/*
 * Pairs an optional File with an optional type string; both default to null.
 */
package file

import java.io.File

data class FileModel(

    val file: File? = null,

    val type: String? = null
)
