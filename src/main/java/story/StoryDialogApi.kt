/*
 * Declares Retrofit endpoints for story dialogs, each a suspending POST marked with
 * EncryptedRequest. The two fetch calls take the dialog order as a path segment, plus version and
 * new-word-set flags as query parameters. All three calls return nullable results.
 */
package story

import app.network.interceptor.EncryptedRequest
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import com.example.englishapp.feature.dialogue.data.model.request.FinishDialogueRequestModel
import com.example.englishapp.model.data.training.BrilaZoWordSetResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StoryDialogApi {

    /**
     * Both fetch calls share the same parameters and differ only in path and in returning one
     * dialog or a list. A call with order 3, version 2 and false sends v=2 and newwordsets=false.
     */
    @EncryptedRequest
    @POST("/lms/wb2/dialog/byOrder/{dialogOrder}")
    suspend fun fetchDialogByOrder(
        @Path("dialogOrder") dialogOrder: Int,
        @Query("v") version: Int,
        @Query("newwordsets") isNewWordSets: Boolean,
    ): StoryDialogModel?

    @EncryptedRequest
    @POST("/lms/wb2/dialog/uptoOrder/{dialogOrder}")
    suspend fun fetchDialogsUpToOrder(
        @Path("dialogOrder") dialogOrder: Int,
        @Query("v") version: Int,
        @Query("newwordsets") isNewWordSets: Boolean,
    ): List<StoryDialogModel>?

    /** A finished dialogue's result (DialogueRepository): energy, xp and the dialogue's cups. */
    @EncryptedRequest
    @POST("/lms/wb2/dialog/finish")
    suspend fun finishDialog(@Body body: FinishDialogueRequestModel): BrilaZoWordSetResponse?

}
