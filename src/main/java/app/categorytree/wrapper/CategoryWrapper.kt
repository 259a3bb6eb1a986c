package app.categorytree.wrapper

import com.torlanix.data.model.category.Category

/** A category as a category tree or list row shows it. */
open class CategoryWrapper(val category: Category)
