package app.util

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/** Runs [request] off the main thread; a non-success status throws, like a failed call. */
suspend fun OkHttpClient.executeNetworkRequest(request: Request): Response = withContext(Dispatchers.IO) {
    val response = newCall(request).execute()
    if (!response.isSuccessful && response.code != 304) {
        response.close()
        throw IOException("HTTP ${response.code}")
    }
    response
}

/** The app's cache folder. */
val Context.cacheDirectory: File
    get() = cacheDir
