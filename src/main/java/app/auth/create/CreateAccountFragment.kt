/*
 * Drives the create-account screen. Each user event (back press, toolbar navigation, the login
 * link, the password end icon, text edits, password focus and the action button) goes to the view
 * model as an intent built from a transformer object. The view model's state stream is then
 * rendered back into the views. Data flows one way, so the fragment keeps no state beyond its
 * binding and view model delegates.
 */
package app.auth.create

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.fragment.app.viewModels

import app.extensions.addBackPressedCallback
import app.extensions.getDrawableCompat
import app.extensions.showKeyboard
import app.hilt.BaseFragment
import app.util.setLoadingVisible

import by.kirich1409.viewbindingdelegate.viewBinding
import dev.chrisbanes.insetter.applyInsetter

import com.example.englishapp.databinding.FragmentCreateAccountBinding
import app.createaccount.state.CreateAccountState
import com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe

class CreateAccountFragment : BaseFragment(org.letmespeak.R.layout.fragment_create_account) {
  private val binding: FragmentCreateAccountBinding by viewBinding(FragmentCreateAccountBinding::bind)
  private val viewModel: CreateAccountViewModel by viewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press, the toolbar navigation icon and the login link below all dispatch the same
        // back action, so they behave the same way.
        addBackPressedCallback { viewModel.intent(transformer = OnBackPressedAction(viewModel)) }
        binding.toolbar.setNavigationOnClickListener { viewModel.intent(transformer = OnBackPressedAction(viewModel)) }
        // Pads the toolbar by the status bar and display cutout insets so its content is not drawn
        // under them.
        binding.toolbar.applyInsetter {
            type(statusBars = true, displayCutout = true, f = TypeConfigurator.instance)
        }
        binding.tvLogin.setOnClickListener { viewModel.intent(transformer = OnBackPressedAction(viewModel)) }
        binding.tilPassword.setEndIconOnClickListener { viewModel.intent(transformer = OnIconPasswordClickedAction()) }
        binding.etLogin.showKeyboard()
        // onTextChanged receives the field's full current text on every edit, so the view model
        // gets the whole value after each keystroke rather than a diff.
        binding.etLogin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.intent(transformer = OnLoginChangedAction(viewModel, sequence))
            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.intent(transformer = OnPasswordChangedAction(viewModel, sequence))
            }
        })
        binding.etPassword.setOnFocusChangeListener { _, hasFocus -> viewModel.intent(transformer = OnFocusChangedAction(hasFocus)) }
        binding.btnAction.setOnClickListener { viewModel.intent(transformer = OnCreateClickedAction(viewModel)) }
        // Observation is scoped to viewLifecycleOwner, matching the lifetime of the view binding
        // that render writes to.
        viewModel.observe(viewLifecycleOwner, state = ::render)
    }

  /**
   * Applies a full state each time. The icon and transformation steps run in order, so later
   * checks override earlier ones.
   */
  private fun render(state: CreateAccountState) {
        binding.progress.setLoadingVisible(state.isProgress)
        if (state.isShowPassword) {
            binding.tilPassword.setEndIconDrawable(getDrawableCompat(org.letmespeak.R.drawable.ic_new_hide_password))
        }
        val transformationMethod = if (state.isShowPassword) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        binding.etPassword.setTransformationMethod(transformationMethod)
        // Runs after the isShowPassword branch, so when both flags are true the show-password icon
        // and the masked text win.
        if (state.isHidePassword) {
            binding.tilPassword.setEndIconDrawable(getDrawableCompat(org.letmespeak.R.drawable.ic_new_show_password))
            binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
        }
        // Clearing the end icon last overrides either icon set above whenever isShowIcon is false.
        if (!state.isShowIcon) {
            binding.tilPassword.setEndIconDrawable(null)
        }
        binding.tvError.setVisibility(if (state.isError) View.VISIBLE else View.GONE)
    }
  companion object
}
