package auth.welcome

import onboarding.AuthState

/**
 * Draws one onboarding page in the pager. The page index selects the entry from state.onboarding.
 */
internal class PagerPageContent(
    private val state: AuthState,
    private val padding: Float,
) : (yx.h_2, Int, p0.k_2, Int) -> Unit {
    override fun invoke(pagerScope: yx.h_2, page: Int, composer: p0.k_2, changed: Int) {
        var changed2 = changed
        // The page slot (mask 112) is filled only when the caller left it empty. It gets 32 or 16
        // depending on composer.d(page).
        if ((changed2 and 112) == 0) {
            changed2 = changed2 or if (composer.d(page)) 32 else 16
        }
        // Content is skipped only when the masked flags equal exactly 144 and composer.i() holds.
        if ((changed2 and 721) == 144 && composer.i()) {
            composer.E()
            return
        }
        val model = state.onboarding[page]
        // Column: page image, title and description, then a weighted spacer
        composer.u(-483455358)
        val companionModifier = a1.f_2.a_2.c
        val startToEnd = c0.e_2.c
        val measurePolicy = c0.r_2.a(startToEnd, a1.a_2.a_3.m, composer)
        composer.u(-1323940314)
        val element = composer.k(androidx.compose.ui.platform.q1_2.e_4)
        val element2 = composer.k(androidx.compose.ui.platform.q1_2.k_3)
        val element3 = composer.k(androidx.compose.ui.platform.q1_2.p_3)
        val nodeFactory = u1.g_2.a_2.b_5
        val materialized = s1.s_2.b(companionModifier)
        // This check runs before composer.A() opens the node.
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
        p0.k3_2.a(composer, measurePolicy, u1.g_2.a_2.e_4)
        p0.k3_2.a(composer, element, u1.g_2.a_2.d_4)
        p0.k3_2.a(composer, element2, u1.g_2.a_2.f)
        androidx.datastore.preferences.protobuf.e_2.g(
                0,
                materialized,
                androidx.datastore.preferences.protobuf.e_2.f(composer, element3, u1.g_2.a_2.g, composer),
                composer,
                2058660585
        )
        y.q1_2.a(
                x1.b_2.a(model.imageRes, composer),
                null,
                c0.y1_2.g(c0.y1_2.h(companionModifier, padding)),
                null,
                s1.f_2.a_2.a,
                0.0f,
                null,
                composer,
                24632,
                104
        )
        OnboardingPageText(
                x1.d_2.c(model.titleRes, composer),
                x1.d_2.c(model.descriptionRes, composer),
                null,
                composer,
                0,
                4
        )
        c0.a2_2.a(c0.t.b(companionModifier, 1f), composer, 0)
        // These three I() calls and the p() call must stay paired with the group and node openings
        // above. Adding a u(...) needs a matching I().
        composer.I()
        composer.p()
        composer.I()
        composer.I()
    }
}
