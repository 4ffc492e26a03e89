/*
 * Adds no members of its own; it passes the file, optional parent and optional name to FileRecord.
 */
package app.storage

import java.io.File

class NamedFile(
    file: File,
    parent: File? = null,
    name: String? = null,
): FileRecord(file, parent, name)
