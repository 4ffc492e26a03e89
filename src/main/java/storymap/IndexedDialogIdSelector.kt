/*
 * Turns a per-item selector into an index lookup by applying it to items[index]; an index outside
 * the list throws IndexOutOfBoundsException.
 */
package storymap

import app.story.map.StoryLocationModel

internal class IndexedDialogIdSelector(private val items:List<StoryLocationModel>,private val selector: (StoryLocationModel) -> Any?):Function1<Int,Any?>
{
    override fun invoke(index:Int):Any?
    {
        return selector(items[index])
    }
}
