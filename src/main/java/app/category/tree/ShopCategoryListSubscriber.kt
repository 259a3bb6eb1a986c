package app.category.tree

import app.rx.observers.ApiSubscriber
import com.torlanix.data.model.category.Category

/** Stores the loaded category tree in the helper. */
class ShopCategoryListSubscriber(private val helper: CategoryTreeHelper) : ApiSubscriber<List<Category>>() {
    override fun onNext(categories: List<Category>) {
        helper.categories = categories
    }
}
