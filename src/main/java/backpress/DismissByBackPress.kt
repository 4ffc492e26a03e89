package backpress

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/**
 * Back, while the fragment's view is shown, runs [onDismiss] instead of the activity's own back
 * handling.
 */
fun Fragment.dismissByBackPressHandler(onDismiss: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onDismiss() }
}
