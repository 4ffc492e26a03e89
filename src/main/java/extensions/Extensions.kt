package extensions

import app.tier.Tier
import org.letmespeak.R

/** The label of a level tier; UNDEFINED has none. */
fun Tier.toResIdOrNull(): Int? = when (this) {
    Tier.A1 -> R.string.a1
    Tier.A2 -> R.string.a2
    Tier.B1 -> R.string.b1
    Tier.B2 -> R.string.b2
    Tier.C1 -> R.string.c1
    Tier.C2 -> R.string.c2
    Tier.UNDEFINED -> null
}
