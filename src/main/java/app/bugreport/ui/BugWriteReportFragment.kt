/*
 * Shows the bug-report writing screen in Compose and gives it attachments from the system media
 * picker. The screen's attach callback opens a multi-select picker for images and videos. The
 * picker's result comes back to the launcher callback, which measures the chosen files through the
 * view model's file service. If the files fit within the size limit, they become the attachment
 * list in the store state; if not, an error side effect is posted instead.
 */
package app.bugreport.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.hilt.BaseFragment
import app.ui.compose.ThemedContainer.ThemedContent
import com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect
import orbit.syntax.reduce

/**
 * Фрагмент создания описания ошибки.
 */
class BugWriteReportFragment : BaseFragment() {

    /**
     * The owner is the fragment itself, so the view model lives exactly as long as this fragment.
     */
    private val viewModel: BugWriteReportViewModel by viewModels({ this })
    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment is started. A null or empty result, such as a cancelled pick, changes
     * nothing.
     */
    private val filePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris: List<Uri>? ->
            viewModel.collectLatestIn {
                // Any non-empty selection replaces the attachment list rather than
                // adding to it.
                if (!uris.isNullOrEmpty()) {
                    val totalMb: Float = viewModel.fileService.totalSizeMb(uris)

                    // Example: selecting 50 MB posts ErrorAttachAction(50.0) and keeps the old
                    // list, while 30 MB replaces the list; exactly 45 MB is still accepted.
                    if (totalMb > 45f) {
                        postSideEffect(
                            BugWriteAttachAction.ErrorAttachAction(
                                totalMb,
                            )
                        )
                    } else
                        reduce { state.copy(attachmentList = uris) }
                }
            }

        }


    /**
     * Создаёт ComposeView с экраном отчёта.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )

                ThemedContent {
                    BugWriteReportScreen(
                        viewModel = viewModel,
                        onAttachClick = {
                            filePickerLauncher.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
                            )
                        }
                    )
                }
            }
        }
    }

}
