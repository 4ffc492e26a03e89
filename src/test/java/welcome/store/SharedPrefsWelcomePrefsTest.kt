/*
 * Each prefs() call makes a new SharedPrefsWelcomePrefs over the same "welcome" preferences file.
 * Answers written through one instance should therefore read back through another. The test also
 * checks that the "how did you find us" list offers every ItemSource exactly once, all unselected,
 * with other last.
 */
package welcome.store

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.found.item.ItemSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The welcome answers outlive the screens (and the store object), and "how did you find us"
 * offers every source once, unselected, with "other" last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedPrefsWelcomePrefsTest {

    private fun prefs() = SharedPrefsWelcomePrefs(
        RuntimeEnvironment.getApplication().getSharedPreferences("welcome", Context.MODE_PRIVATE)
    )

    @Test
    fun foundUsSourcesAreAllOfferedOnceWithOtherLast() {
        val items = prefs().getTopicItems()
        // Matching sets plus matching sizes mean each source appears exactly once, with no
        // duplicates.
        assertEquals(ItemSource.values().toSet(), items.map { it.source }.toSet())
        assertEquals(ItemSource.values().size, items.size)
        assertEquals(ItemSource.other, items.last().source)
        items.forEach { assertFalse(it.isSelected) }
    }

    @Test
    fun answersAreKept() {
        prefs().apply {
            setLevel("B1")
            setMotivation("Travel, Career")
            setContentIds("1, 3")
            setContentTopic("Travel, Food")
        }
        // A new store object over the same file must return the answers written through the
        // earlier one.
        val again = prefs()
        assertEquals("B1", again.getLevel())
        assertEquals("Travel, Career", again.getMotivation())
        assertEquals("1, 3", again.getContentIds())
        assertEquals("Travel, Food", again.getContentTopic())
    }
}
