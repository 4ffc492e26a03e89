/*
 * Builds the fixed welcome plan card: six PlanItem entries for airport, hotel, restaurant, museum,
 * beach and city, wrapped in a WordSetItem under the card title resource. Each entry pairs a
 * string, a number, an icon and a background colour.
 */
package app.audio2

import items.ListItem
import org.letmespeak.R
import plan.PlanItem

object WelcomePlanFactory {

    fun welcomePlans(): ListItem.WordSetItem {
        // Entries keep the order they are added in, and each call builds its own new list.
        val items = mutableListOf<PlanItem>()
        items.add(
            PlanItem(
                R.string.welcome_plan_airport,
                48,
                R.drawable.ic_airport,
                R.color.backgroundItemColorBlue
            )
        )
        items.add(
            PlanItem(
                R.string.welcome_plan_hotel,
                38,
                R.drawable.ic_in_a_hotel,
                R.color.backgroundItemColorLightRed
            )
        )
        items.add(
            PlanItem(
                R.string.welcome_plan_restaurant,
                34,
                R.drawable.ic_restaurant,
                R.color.backgroundItemColorBlue
            )
        )
        items.add(
            PlanItem(
                R.string.welcome_plan_museum,
                34,
                R.drawable.ic_museum,
                R.color.backgroundItemColorYellow
            )
        )
        items.add(
            PlanItem(
                R.string.welcome_plan_beach,
                36,
                R.drawable.ic_beach,
                R.color.backgroundItemColorLightYellow
            )
        )
        items.add(
            PlanItem(
                R.string.welcome_plan_city,
                38,
                R.drawable.ic_city,
                R.color.backgroundItemColorBlue
            )
        )


        return ListItem.WordSetItem(R.string.plan_2st_card_title, items)
    }
}
