/*
 * Declares a multipart POST for a support request: four text fields sent as named parts, plus
 * attachment parts that carry their own form names.
 */
package support

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SupportApi {

	@Multipart
	@POST("/api/1.0/support")
	suspend fun postSupport(
		@Part("user_email") userEmail: RequestBody,
		@Part("subject") subject: RequestBody,
		@Part("content") content: RequestBody,
		@Part("group_id") groupId: RequestBody,
		@Part attachment: List<MultipartBody.Part>,
	)
}
