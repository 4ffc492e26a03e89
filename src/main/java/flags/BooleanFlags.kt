/*
 * Immutable set of five on/off switches for music and sounds per area.
 */
package flags

class BooleanFlags(
    @JvmField val musicInStory: Boolean,
    @JvmField val musicInGrammar: Boolean,
    @JvmField val soundsInStory: Boolean,
    @JvmField val soundsInGrammar: Boolean,
    @JvmField val soundsInApp: Boolean,
)
