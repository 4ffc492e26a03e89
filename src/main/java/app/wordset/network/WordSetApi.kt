/*
 * Declares the Retrofit endpoints for word sets, per-word progress, trainings, heart restore cost,
 * payment and lexical tests. Every method is a suspend call marked with @EncryptedRequest.
 * Retrofit places @Path values into the URL and serialises @Body objects with the configured
 * converter. All methods use POST except getRestoreCost, which is the only GET, even though
 * getWordGroups and getWordSet also fetch data.
 */
package app.wordset.network

import app.network.interceptor.EncryptedRequest
import com.example.englishapp.feature.quantum.data.model.QuantumModel
import com.example.englishapp.feature.wordset.data.model.request.FinishWordSetBody
import com.example.englishapp.feature.wordset.restore.data.model.CostResponse
import com.example.englishapp.feature.wordset.restore.data.model.RestoreBody
import com.example.englishapp.model.data.createauthprofile.DataForTrainingWelcome
import com.example.englishapp.model.data.training.BrilaZoWordSetResponse
import com.example.englishapp.model.data.words.WordGroup
import com.example.englishapp.model.data.words.WordsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface WordSetApi {
    @POST("/lms/wb2/wordset/v2")
    @EncryptedRequest
    suspend fun getWordGroups(): List<WordGroup>

    @POST("/lms/wb2/wordset/v2/get/{wordsetId}")
    @EncryptedRequest
    suspend fun getWordSet(@Path("wordsetId") wordSetId: Int): WordsResponse

    /**
     * Methods that return Unit report success only by returning normally. With Retrofit's suspend
     * support, a non-2xx response throws instead.
     */
    @POST("/lms/wb2/wordset/v2/startWords/{wordId}")
    @EncryptedRequest
    suspend fun startWord(@Path("wordId") wordId: Int)

    @POST("/lms/wb2/wordset/v2/unstart/{wordId}")
    @EncryptedRequest
    suspend fun unstartWord(@Path("wordId") wordId: Int)

    @POST("/lms/wb2/wordset/v2/complete/{wordId}")
    @EncryptedRequest
    suspend fun completeWord(@Path("wordId") wordId: Int)

    @POST("/lms/wb2/wordset/v2/uncomplete/{wordId}")
    @EncryptedRequest
    suspend fun uncompleteWord(@Path("wordId") wordId: Int)

    /**
     * Uses the same startWords path as startWord, but the segment is a caller-built String rather
     * than a single Int.
     */
    @POST("/lms/wb2/wordset/v2/startWords/{wordsId}")
    @EncryptedRequest
    suspend fun startWordsByWordsId(
        @Path("wordsId") wordsId: String
    )

    /**
     * The declared return type is Any, so callers get no typed model for the response.
     */
    @POST("/api/1.0/wb2/training/write")
    @EncryptedRequest
    suspend fun writeTraining(@Body body: QuantumModel): Any

    @POST("/api/1.0/wb2/trainings/finish/v2/wordset")
    @EncryptedRequest
    suspend fun finishWordSet(
        @Body body: FinishWordSetBody
    ): BrilaZoWordSetResponse

    /**
     * Both the type string and the hearts count are placed in the URL path, not in a body.
     */
    @GET("/api/1.0/wb2/getRestoreCost/{type}/{hearts}")
    @EncryptedRequest
    suspend fun getRestoreCost(
        @Path("type") type: String,
        @Path("hearts") hearts: Int,
    ): CostResponse

    @POST("/api/1.0/wb2/payment")
    @EncryptedRequest
    suspend fun payment(@Body body: RestoreBody)

    /**
     * contentIds travels as a single path segment string and is returned as a list of training
     * data.
     */
    @POST("/lms/wb2/wordset/v2/lextest/{contentIds}")
    @EncryptedRequest
    suspend fun getLexTest(
        @Path("contentIds") contentIds: String
    ): List<DataForTrainingWelcome>
}
