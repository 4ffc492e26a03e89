package app.auth.resetpassword

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.s3_2
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.ext.applyEffectColor
import app.ext.observeResult
import app.login.actions.ScreenClickListener
import app.util.showProgress
import auth2.ResetPasswordState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentNewResetPasswordBinding
import com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel
import insets.applyInsetter
import orbit.syntax.collectLatestIn
import org.letmespeak.R

// фрагмент сброса пароля
class ResetPasswordFragment : AuthBaseFragment() {

    private val binding by viewBinding(FragmentNewResetPasswordBinding::bind)
    private val viewModel: NewResetPasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // обработчик навигационной кнопки тулбара
        binding.toolbar.setNavigationOnClickListener(ScreenClickListener(this, 1))
        // наблюдаем за результатом
        observeResult { viewModel.router.handleToPop() }
        // добавляем обработчик на кнопку
        binding.btnAction.setOnClickListener {
            // по нажатию отправляем введённый email
            val model = viewModel
            // Surrounding spaces are trimmed so they are not sent as part of the email.
            val email = binding.etLogin.text.toString().trim()
            // Each tap launches a submit through collectLatestIn with the current field text.
            model collectLatestIn ResetPasswordSubmit(email, model, null)
        }
        binding.etLogin.applyEffectColor()
        // применяем системные отступы к тулбару
        binding.toolbar.applyInsetter {
            // Only status bar and caption bar insets are applied; navigation bars are left out.
            type(navigationBars = false, statusBars = true, captionBar = true, typeTransformers = TypeConfigurator)
        }
        // наблюдаем за состоянием
        s3_2.g(viewModel, viewLifecycleOwner, { r: ResetPasswordState ->
            // показываем прогресс
            binding.progress.showProgress(r.isProgress)
            // находим ошибку
            val error = r.error
            // если она есть показываем ее в форме
            val isShowError = error != null
            // ответственность за показ и вставку текста
            with(binding) {
                tvError.isVisible = isShowError
                // The field background switches with the error so the outline matches the message
                // visibility.
                tilLogin.setBackgroundResource(if (isShowError) R.drawable.bg_text_field_error
                else R.drawable.bg_text_field_default)
                // A null error clears any previous message text as well as hiding the view.
                tvError.text = error
            }
        }, null, 10)
    }

    companion object
}
