package app.chatbot.sheet

import app.chatbot.dialogue3.FinishDialogue
import app.chatbot.intent.FinishDialogueIntent
import app.chatbot.intent.FinishDialogueSecondaryIntent
import app.chatbot.intent.SelectSideTaskIntent
import app.chatbot.ui.ChatBotSideTaskRenderer
import app.chatbot.ui2.ChatBotDialogue
import app.task.DialogueScreen
import app.task.TaskLoading
import app.ui.ErrorState
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotSideTaskModel
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the chat bot dialogue bottom sheet; shows the screen that fits the current [state].
 */
public class SheetContentLambda(
    private val heightProvider: c0.p_2,
    private val insets: c0.h1_2,
    private val state: ChatBotSheetState?,
    private val viewModel: ChatBotDialogueViewModel,
    private val scope: CoroutineScope,
    private val sheetController: m0.i4_2,
) : Function3<c0.t, p0.k_2, Int, Unit> {

    override fun invoke(
        columnScope: c0.t,
        composer: p0.k_2,
        changed: Int,
    ) {
        // Mask 0x51 keeps bits 0, 4 and 6, and the test passes only when bit 4 alone remains. For
        // example, changed = 0x12 masks to 0x10 and passes, but 0x11 does not.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            val companion = a1.f_2.a_2.c
            val baseModifier = c0.m2_2.e(companion)
            // maxHeight is recomputed on every pass and serves only as a key; contentHeight reads
            // the remembered value instead.
            val maxHeight = o2.f_2(heightProvider.c())
            // Remembered content height: available height minus 48 and the inset
            composer.u(511388516)
            // Non-short-circuit or keeps both J calls running on every pass, whatever the first
            // returns.
            val heightChanged = composer.J(maxHeight)
            val inputsChanged = heightChanged or composer.J(insets)
            var remembered = composer.v()
            // Recomputed when either key differs from the last pass or the slot still equals the
            // marker compared here.
            if (inputsChanged || remembered === p0.k_2.a_2.a) {
                // For example, c() = 800 and a() = 24 give 800 - 48 - 24 = 728.
                remembered = o2.f_2(heightProvider.c() - 48 - insets.a())
                composer.o(remembered)
            }
            composer.I()
            val contentHeight = (remembered as o2.f_2).c

            when (state) {
                is ChatBotSheetState.KeyboardState -> {
                    composer.u(-1028267913)
                    val modifier = c0.y1_2.i(companion, 0.0F, contentHeight, 1).y0(baseModifier)
                    ChatBotSideTaskRenderer(
                        viewModel,
                        modifier,
                        { material: ChatBotSideTaskModel ->
                            scope.launch {
                                // Both steps run in order in one coroutine, so the intent is sent
                                // only after sheetController.b() returns.
                                sheetController.b()
                                id0.e_2.b(viewModel, SelectSideTaskIntent(material, viewModel, null))
                            }
                        },
                        composer,
                        8,
                        0,
                    )
                    composer.I()
                }
                is ChatBotSheetState.ResultState -> {
                    composer.u(-1028267254)
                    ChatBotDialogue(
                        viewModel,
                        c0.y1_2.j(companion, contentHeight).y0(baseModifier),
                        composer,
                        8,
                        0,
                    )
                    composer.I()
                }
                is ChatBotSheetState.LoadingState -> {
                    composer.u(-1028266893)
                    TaskLoading(
                        viewModel,
                        c0.y1_2.i(companion, 0.0F, contentHeight, 1).y0(baseModifier),
                        composer,
                        8,
                        0,
                    )
                    composer.I()
                }
                is ChatBotSheetState.HiddenState -> {
                    composer.u(-1028266530)
                    val modifier = c0.y1_2.i(companion, 0.0F, contentHeight, 1).y0(baseModifier)
                    DialogueScreen(
                        viewModel,
                        {
                            // The callback only launches and returns before sheetController.b()
                            // finishes.
                            scope.launch { sheetController.b() }
                        },
                        modifier,
                        composer,
                        8,
                        0,
                    )
                    composer.I()
                }
                is ChatBotSheetState.RecordingState -> {
                    composer.u(-1028266003)
                    ErrorState(
                        baseModifier,
                        0L,
                        0,
                        0,
                        0,
                        0,
                        0L,
                        {
                            scope.launch { sheetController.b() }
                        },
                        composer,
                        0,
                        126,
                    )
                    composer.I()
                }
                is ChatBotSheetState.ReviewState -> {
                    composer.u(-1028265750)
                    FinishDialogue(
                        0,
                        0,
                        composer,
                        baseModifier,
                        {
                            scope.launch {
                                // Both finish callbacks call sheetController.b() first and differ
                                // only in the intent they send.
                                sheetController.b()
                                id0.e_2.b(viewModel, FinishDialogueIntent(viewModel, null))
                            }
                        },
                        {
                            scope.launch {
                                sheetController.b()
                                id0.e_2.b(viewModel, FinishDialogueSecondaryIntent(viewModel, null))
                            }
                        },
                    )
                    composer.I()
                }
                // A null state draws nothing.
                null -> {
                    composer.u(-1028264991)
                    composer.I()
                }
                else -> {
                    composer.u(-1028264969)
                    composer.I()
                }
            }
        }
    }
}
