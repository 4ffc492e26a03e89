package storymap

import androidx.compose.runtime.MutableState
import d0.v0_2

internal class ToggleCheckedAction(private val gateState:v0_2,private val checkedState:MutableState<Boolean>):Function0<Boolean>
{
    // Reports whether the stored flag already matched the current one, then syncs it.
    override fun invoke():Boolean
    {
        return (checkedState.value==gateState.c()).also{
            // Syncing after the comparison makes the next call compare against this value.
            checkedState.value=gateState.c()
        }
    }
}
