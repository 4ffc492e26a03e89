/*
 * Sets the cup shimmer drawable as the background of vFirst, vSecond and vLast in a shimmer
 * holder.
 */
package adapters

import org.letmespeak.R

object ShimmerCupBinder : (Shimmer) -> Unit by { holder ->
    val binding = holder.binding
    binding.vFirst.setBackgroundResource(R.drawable.ic_shimmer_cup)
    binding.vSecond.setBackgroundResource(R.drawable.ic_shimmer_cup)
    binding.vLast.setBackgroundResource(R.drawable.ic_shimmer_cup)
}
