package support

import android.content.Context
import android.net.Uri
import app.platform.ScreenshotRepository
import file.FileModel
import java.io.File
import logging.Logger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SupportRepositoryImpl(
	private val context: Context,
	private val api: SupportApi,
	private val fileService: ScreenshotRepository,
	private val logger: Logger,
) : SupportRepository {

	override suspend fun submit(
		email: String,
		subject: String,
		content: String,
		attachments: List<Uri>,
		attachScreenshot: Boolean,
	) {
		// URIs that cannot be turned into a model are dropped silently and get no attachment part.
		val files: List<FileModel> = attachments.mapNotNull(fileService::createModelFromUri)
		val screenshotFile = when {
			attachScreenshot && fileService.screenshotExists() -> FileModel(fileService.getScreenshotFile())
			else -> null
		}
		val withScreenshot = if (screenshotFile != null) files + screenshotFile else files

		// The log file is attached only if it exists on disk. It always comes last, after any
		// screenshot.
		// A copy goes: the log grows while the request is written, and a part longer than the length
		// taken for it fails the whole upload.
		val logFile = logger.logFile().let { if (it.exists()) it.copyTo(File(context.cacheDir, it.name), overwrite = true) else it }
		val allFiles = if (logFile.exists()) withScreenshot + FileModel(logFile) else withScreenshot

		// The index counts positions in allFiles. A model without a file still uses up its index,
		// so the keys can have gaps.
		val attachmentParts = allFiles.mapIndexedNotNull { index, file ->
			val key = "case[attachments][$index]"
			val attachmentFile = file.file ?: return@mapIndexedNotNull null
			val fileName = attachmentFile.name
			// A missing or unparsable type gives a null media type, so the part is sent without a
			// content type.
			val mediaType = file.type?.toMediaTypeOrNull()
			val body = attachmentFile.asRequestBody(mediaType)
			MultipartBody.Part.createFormData(key, fileName, body)
		}

		// Only the models made from the picked URIs are cleaned up, not the screenshot or log file.
		try {
			api.postSupport(
				userEmail = email.toRequestBody(MultipartBody.FORM),
				subject = subject.toRequestBody(MultipartBody.FORM),
				content = content.toRequestBody(MultipartBody.FORM),
				groupId = SUPPORT_GROUP_ID.toRequestBody(MultipartBody.FORM),
				attachment = attachmentParts,
			)
		} catch (t: Throwable) {
			// The models are deleted before rethrowing, so a failed upload leaves no temporary
			// files and the caller still sees the error.
			files.forEach(fileService::deleteModel)
			throw t
		}

		files.forEach(fileService::deleteModel)
	}

	private companion object {
		/**
		 * Sent as the group_id form field on every request.
		 */
		const val SUPPORT_GROUP_ID = "81127"
	}
}
