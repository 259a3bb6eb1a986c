package app.categorytree.wrapper

import com.torlanix.data.model.category.Category

/** A row of the category tree for one category. */
class CategoryViewItem(category: Category) : CategoryWrapper(category)
