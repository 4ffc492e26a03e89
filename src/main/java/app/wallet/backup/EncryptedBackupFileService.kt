/*
 * Stores a string in a file under a drive_backup subdirectory of the cache directory and deletes
 * it again. The file is named by cryptoWrapper.sha256Hex of the given name, so a write and a
 * delete for the same name resolve to the same path.
 */
package app.wallet.backup

import android.content.Context
import app.util.getCacheDirectory
import app.wallet.solana.SolanaCodec
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.buffer
import okio.use

internal class EncryptedBackupFileService(
    private val context: Context,
    private val cryptoWrapper: SolanaCodec
) : WalletBackupFileService {
    private val baseFileSystem = lazy { FileSystem.SYSTEM }
    private val backupDirectory =
        lazy { context.getCacheDirectory().resolve("drive_backup").toOkioPath() }
    private val encryptedFileSystem: Lazy<ParentDirCreatingFileSystem> =
        lazy { ParentDirCreatingFileSystem(baseFileSystem.value) }

    /**
     * Synchronized on this instance, so writes and deletes cannot interleave. mustCreate is false,
     * so an existing file at the path is overwritten, and the forwarding file system creates
     * missing parent directories.
     */
    @Synchronized
    override fun writeKeyFile(name: String, key: String): Path {
        val path = backupDirectory.value / cryptoWrapper.sha256Hex(name)
        encryptedFileSystem.value.sink(path, false).buffer().use { sink ->
            sink.writeUtf8(key)
        }
        return path
    }

    @Synchronized
    override fun deleteKeyFile(name: String) {
        val filePath = backupDirectory.value / cryptoWrapper.sha256Hex(name)
        // mustExist is false, so deleting a file that is not there is not an error.
        encryptedFileSystem.value.delete(filePath, false)
    }
}
