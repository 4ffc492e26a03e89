package app.util

import android.content.Context
import java.io.File

/** The app's cache folder, for files that may be dropped at any time. */
fun Context.getCacheDirectory(): File = cacheDir
