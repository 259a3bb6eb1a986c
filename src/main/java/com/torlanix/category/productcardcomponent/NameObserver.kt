package com.torlanix.category.productcardcomponent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Shows the card's product name in its title. */
class NameObserver(
    private val owner: LifecycleOwner,
    private val target: ProductCardComponentView
) : Observer<String> {
    override fun onChanged(name: String) {
        target.titleView.text = name
    }
}
