/*
 * Selector that returns the constant string "location" for every model, ignoring its argument.
 */
package storymap

import app.story.map.StoryLocationModel

object DialogLocationKeySelector : Function1<StoryLocationModel, Any?>
{
    override fun invoke(location:StoryLocationModel):Any?
    {
        return "location"
    }
}
