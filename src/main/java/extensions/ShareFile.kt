package extensions

import android.content.Intent
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import logging.Logger
import java.io.File

fun Fragment.colorOf(@ColorRes id: Int) = ContextCompat.getColor(requireContext(), id)

/** Offers [file] to an app that sends it on (mail, a messenger) through the app's file provider, then calls [onShared]. */
fun Fragment.shareFile(file: File, onShared: () -> Unit) {
    val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".files", file)
    val send = Intent(Intent.ACTION_SEND).setType("application/zip").putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(send, null))
    onShared()
}

fun Fragment.handleFileShared() = Logger.log("Logs shared from ${javaClass.simpleName}")
