/*
 * Backs up the wallet's seed phrase through the drive backup API, under a file name derived from
 * the profile's ampId. An upload stages the phrase in a local file through
 * WalletBackupFileService, sends that file, and then removes the local copy. Find, download and
 * delete call the drive wrapper directly. Each operation logs its failure and rethrows it.
 */
package app.wallet.backup

import app.drive.DriveBackupApi
import app.profile.data.ProfileRepositoryImpl
import app.wallet.solana.SolanaCodec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import wallet3.WalletCoreApi

internal class WalletBackupRepositoryImpl(
    private val logger: Logger,
    private val profileRepository: ProfileRepositoryImpl,
    private val walletRepository: WalletCoreApi,
    private val cryptoWrapper: SolanaCodec,
    private val walletBackupFileService: WalletBackupFileService,
    private val googleDriveWalletBackupWrapper: DriveBackupApi
) : WalletBackupRepository {

    /**
     * Serializes uploads, because every upload for a profile stages its file at the same local
     * path.
     */
    private val mutex = Mutex()
    /**
     * Uses the same derived name as upload. A null result passes through unchanged.
     */
    override suspend fun find(): String? = runCatching {
        googleDriveWalletBackupWrapper.findFileIdByName(getFileName())
    }.onFailure { logger.log("Error while find file from GDrive ${it.localizedMessage.orEmpty()}") }.getOrThrow()

    override suspend fun download(id: String): String? {
        return runCatching { googleDriveWalletBackupWrapper.readFileContent(id) }
            .onFailure { logger.log("Error while download file to GDrive ${it.localizedMessage.orEmpty()}") }
            .getOrThrow()
    }

    override suspend fun delete(id: String) {
        runCatching { googleDriveWalletBackupWrapper.deleteFile(id) }
            .onFailure { logger.log("Error while delete file from GDrive ${it.localizedMessage.orEmpty()}") }
            .getOrThrow()
    }

    override suspend fun upload(): String {
        val fileName = getFileName()
        // Read before taking the lock, so the lock covers only the file work.
        val encryptedKey = walletRepository.getSeedPhrase()

        logger.log("Upload file to GDrive")

        try {
            return mutex.withLock {
                // Clears any file left over from an earlier interrupted run. The finally block
                // removes the staged copy even when the upload throws.
                walletBackupFileService.deleteKeyFile(fileName)
                try {
                    val tempFile = walletBackupFileService.writeKeyFile(fileName, encryptedKey)
                    // The uploadFile result becomes upload's return value.
                    googleDriveWalletBackupWrapper.uploadFile(tempFile.toFile(), fileName)
                } finally {
                    walletBackupFileService.deleteKeyFile(fileName)
                }
            }
        } catch (e: Throwable) {
            // Catches Throwable, cancellation included, only to log it. Rethrowing keeps the
            // failure visible to the caller.
            logger.log("Error while upload to GDrive ${e.localizedMessage.orEmpty()}")
            throw e
        }
    }
    private suspend fun ProfileRepositoryImpl.profile() = getProfile(false).first()

    /**
     * Example: ampId 42 gives sha256Hex("private_key_42"). The file service hashes that name again
     * to build the local path.
     */
    private suspend fun getFileName(): String {
        val profileId = profileRepository.profile().ampId
        return cryptoWrapper.sha256Hex("private_key_${profileId}")
    }
}
