/*
 * Acts as a fold step over an emission context, counting elements that are identical to the
 * owner's element under the same key in f and returning Int.MIN_VALUE on the first mismatch. For
 * the u1_2.b_2 key it walks the emitting element's parent chain and throws unless that chain
 * reaches the owner's element.
 */
package flow.internal

import flow.internal.v_2

import db0.z_2

import kotlin.coroutines.CoroutineContext

import ya0.u1_2

internal class EmissionContextCheck(val owner: v_2<*>) :
    Function2<Int, CoroutineContext.Element, Int> {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val ownerElement = owner.f[key]
        if (key !== u1_2.b_2) {
            if (element !== ownerElement) return Int.MIN_VALUE
            return count + 1
        }
        // The emitting job must lead to the collecting job through scope coroutines only.
        val collectJob = ownerElement as u1_2?
        var emissionParentJob: u1_2? = element as u1_2?
        while (emissionParentJob != null) {
            // The walk stops at the collecting element or at the first parent that is not a z_2;
            // with a null collectJob it runs until the chain ends at null, which then passes the
            // check below.
            if (emissionParentJob === collectJob || emissionParentJob !is z_2<*>) break
            emissionParentJob = emissionParentJob.parent
        }
        if (emissionParentJob !== collectJob) {
            error(
                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                    "$emissionParentJob, expected child of $collectJob" +
                    ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            )
        }
        // When the owner has no element for this key, the key adds nothing to the count.
        return if (collectJob == null) count else count + 1
    }
}
