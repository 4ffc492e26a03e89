package errors

import com.squareup.moshi.Moshi
import retrofit2.HttpException

/**
 * Reads the JSON body of a failed backend call as [clazz]; null when the error is no HTTP error or
 * its body does not parse.
 */
class ErrorParser(private val moshi: Moshi) {
    fun <T> parse(error: Throwable, clazz: Class<T>): T? = runCatching {
        val body = (error as? HttpException)?.response()?.errorBody()?.string() ?: return null
        moshi.adapter(clazz).fromJson(body)
    }.getOrNull()
}
