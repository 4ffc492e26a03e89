package app.ui.adapter

import app.binding.AutoResizeTextBinding
import model.Motivation

class CardItemDelegateSetup(
    private val onItemClick: (Motivation) -> Unit
) : (AdapterDelegateBinding<Motivation, AutoResizeTextBinding>) -> Unit {

    override fun invoke(binding: AdapterDelegateBinding<Motivation, AutoResizeTextBinding>) {
        binding.binding.root.setOnClickListener(
            ItemClickListener(onItemClick, binding)
        )
        // Drawing goes to CardItemBinder; clicks go through ItemClickListener to onItemClick.
        binding.bind(CardItemBinder(binding))
    }
}
