/*
 * Selector that returns the location property of a story location model as it is.
 */
package storymap

import app.story.map.StoryLocationModel

object DialogIdSelector : Function1<StoryLocationModel, Any?>
{
    override fun invoke(location:StoryLocationModel):Any?
    {
        return location.location
    }
}
