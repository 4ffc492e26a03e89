package auth.welcome

import app.ui.ToggleButton
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

/**
 * With showOtherOptions this shows the other-options link and the login button. Otherwise it shows
 * the pager indicator and a continue button. Both are inside one column.
 */
internal class AuthOptionsContent(
    private val onOtherOptionsClick: () -> Unit,
    private val onLoginClick: () -> Unit,
    private val contentFlags: Int,
    private val pagerState: yx.j_2,
    private val onPageSelected: (Int) -> Unit,
) : (Boolean, p0.k_2, Int) -> Unit {
    override fun invoke(showOtherOptions: Boolean, composer: p0.k_2, changed: Int) {
        var changed2 = changed
        // The showOtherOptions slot (mask 14) is filled only if the caller left it empty. It gets
        // 4 or 2 from composer.a(showOtherOptions).
        if ((changed2 and 14) == 0) {
            changed2 = changed2 or if (composer.a(showOtherOptions)) 4 else 2
        }
        // Recomposition is skipped only when the masked flags equal exactly 18 and composer.i()
        // holds.
        if ((changed2 and 91) == 18 && composer.i()) {
            composer.E()
        } else {
            val companionModifier = a1.f_2.a_2.c
            val fillMaxWidth = c0.f1_2.h(c0.y1_2.i(companionModifier, 124f, 0.0f, 2), 16.0f, 0.0f, 2)
            composer.u(-483455358)
            val targetIsInterface = c0.r_2.a(c0.e_2.d, a1.a_2.a_3.m, composer)
            composer.u(-1323940314)
            val textSizeExtKt = androidx.compose.ui.platform.q1_2.e_4
            val composition = composer.k(textSizeExtKt)
            val displayInfo = composer.k(androidx.compose.ui.platform.q1_2.k_3)
            val view = composer.k(androidx.compose.ui.platform.q1_2.p_3)
            val nodeFactory = u1.g_2.a_2.b_5
            val materialized = s1.s_2.b(fillMaxWidth)
            if (composer.j() !is p0.e_2) {
                p0.h_2.a()
            }
            composer.A()
            if (composer.f()) {
                composer.D(nodeFactory)
            } else {
                composer.n()
            }
            composer.C()
            p0.k3_2.a(composer, targetIsInterface, u1.g_2.a_2.e_4)
            p0.k3_2.a(composer, composition, u1.g_2.a_2.d_4)
            p0.k3_2.a(composer, displayInfo, u1.g_2.a_2.f)
            androidx.datastore.preferences.protobuf.e_2.g(
                    0,
                    materialized,
                    androidx.datastore.preferences.protobuf.e_2.f(composer, view, u1.g_2.a_2.g, composer),
                    composer,
                    2058660585
            )
            val dataPartitionIndex = p0.k_2.a_2.a
            // Each branch opens its own group with a different key. This keeps the two branches'
            // remembered values apart when the flag flips.
            if (showOtherOptions) {
                composer.u(1371175516)
                val modifier = c0.f1_2.h(
                        c0.y1_2.g(androidx.compose.ui.platform.k3_2.a(companionModifier, "auth:otherOptionsButton")),
                        0.0f,
                        16.0f,
                        1
                )
                // The interaction source is created only while the slot still holds p0.k_2.a_2.a.
                // After that the same instance is reused.
                composer.u(-492369756)
                var rememberedValue = composer.v()
                if (rememberedValue == dataPartitionIndex) {
                    rememberedValue = b0.n_2()
                    composer.o(rememberedValue)
                }
                composer.I()
                val interactionSource = rememberedValue as b0.m_2
                val clickableModifier = y.v_2.c(
                        modifier,
                        interactionSource,
                        null,
                        false,
                        null,
                        onOtherOptionsClick,
                        28
                )
                val context = x1.d_2.c(R.string.auth_other_options, composer)
                val fontFamily = AppTypography.body
                val l2Var = l2.h_2(3)
                m0.p8_2.b(
                        context,
                        clickableModifier,
                        AppColors.primary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        l2Var,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        fontFamily,
                        composer,
                        384,
                        1572864,
                        65016
                )
                c0.a2_2.a(c0.y1_2.h(companionModifier, 12f), composer, 6)
                // Only bits 10 to 12 of contentFlags pass through: they are shifted down 6 and
                // masked with 112. For example, 7168 gives 112.
                LoginButton(
                        (contentFlags shr 6) and 112,
                        1,
                        composer,
                        null,
                        onLoginClick,
                )
                composer.I()
            } else {
                composer.u(1371176509)
                // Only bits 4 to 6 of contentFlags pass through, shifted down 3 and masked with
                // 14. For example, 112 gives 14. The result is then ORed with the fixed 115040256.
                yx.g_2.b(
                        pagerState,
                        c0.a0_2(a1.a_2.a_3.n),
                        0,
                        null,
                        AppColors.primary,
                        AppColors.secondary,
                        7f,
                        7f,
                        6f,
                        null,
                        composer,
                        (contentFlags shr 3) and 14 or 115040256,
                        524
                )
                c0.a2_2.a(c0.y1_2.h(companionModifier, 20f), composer, 6)
                val fContinue = androidx.compose.ui.platform.k3_2.a(companionModifier, "auth:continueButton")
                composer.u(511388516)
                // The click callback is rebuilt when composer.J flags onPageSelected or
                // pagerState, or when the slot is still empty. Otherwise the cached
                // SelectCurrentPage is reused.
                val booleanValue = composer.J(onPageSelected) or composer.J(pagerState)
                var interactionSource2 = composer.v()
                if (booleanValue || interactionSource2 == dataPartitionIndex) {
                    interactionSource2 = SelectCurrentPage(onPageSelected, pagerState)
                    composer.o(interactionSource2)
                }
                composer.I()
                ToggleButton(
                        R.string.common_continue,
                        fContinue,
                        false,
                        false,
                        null,
                        0L,
                        0.0f,
                        interactionSource2 as () -> Unit,
                        composer,
                        48,
                        124
                )
                composer.I()
            }
            // Closes the column's groups and node
            c0.e1_2.g(composer)
        }
    }
}
