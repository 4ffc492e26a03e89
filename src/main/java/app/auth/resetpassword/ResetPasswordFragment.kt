package app.auth.resetpassword

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.ext.applyEffectColor
import app.extensions.addBackPressedCallback
import app.hilt.BaseFragment
import app.util.setLoadingVisible
import auth2.NewResetPasswordState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentNewResetPasswordBinding
import com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel
import dev.chrisbanes.insetter.applyInsetter
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe

// фрагмент сброса пароля
class ResetPasswordFragment : BaseFragment(R.layout.fragment_new_reset_password) {

    private val binding by viewBinding(FragmentNewResetPasswordBinding::bind)
    private val viewModel: NewResetPasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // обработчик навигационной кнопки тулбара
        binding.toolbar.setNavigationOnClickListener { viewModel.router.exit() }
        // системная кнопка «назад» тоже закрывает экран
        addBackPressedCallback { viewModel.router.exit() }
        // добавляем обработчик на кнопку
        binding.btnAction.setOnClickListener {
            // по нажатию отправляем введённый email
            val model = viewModel
            // Surrounding spaces are trimmed so they are not sent as part of the email.
            val email = binding.etLogin.text.toString().trim()
            // Each tap launches a submit with the current field text.
            model.intent { ResetPasswordSubmit(model, email, this) }
        }
        binding.etLogin.applyEffectColor()
        // применяем системные отступы к тулбару
        binding.toolbar.applyInsetter {
            // Only status bar and caption bar insets are applied; navigation bars are left out.
            type(navigationBars = false, statusBars = true, captionBar = true, f = TypeConfigurator)
        }
        // наблюдаем за состоянием
        viewModel.observe(viewLifecycleOwner, state = { r: NewResetPasswordState ->
            // показываем прогресс
            binding.progress.setLoadingVisible(r.isProgress)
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
        })
    }

    companion object
}
