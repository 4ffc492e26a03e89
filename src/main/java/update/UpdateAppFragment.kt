/*
 * Shows the update-app screen, which sends the user to the app's store page. When the view is
 * created, it hides the soft keyboard, wires the update button to the view model, and observes
 * only side effects. The view model answers a click with Outcome.Idle, and that outcome opens the
 * store URL.
 */
package update

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.model.Outcome
import app.ext.openUrl
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentUpdateAppBinding
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe

class UpdateAppFragment : Fragment(R.layout.fragment_update_app) {

    private val binding by viewBinding(FragmentUpdateAppBinding::bind)

    private val viewModel: UpdateAppViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hide the soft keyboard
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 asks for no special hiding behaviour; the view's window token picks which
        // window's keyboard is closed.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

        binding.btnUpdate.setOnClickListener {
            viewModel.onUpdateClicked()
        }

        // Observes state and side effects while the view lifecycle is active
        viewModel.observe(
            viewLifecycleOwner,
            state = { },
            sideEffect = { outcome ->
                if (outcome == Outcome.Idle) {
                    openUrl(
                        url = "https://play.google.com/store/apps/details?id=org.example.languageapp",
                    )
                }
            },
        )
    }
}
