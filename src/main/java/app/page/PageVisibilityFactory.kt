/*
 * Builds a new PageVisibility when invoked, acting as a function object.
 */
package app.page

object PageVisibilityFactory : () -> PageVisibility {
    override fun invoke(): PageVisibility {
        return PageVisibility()
    }
}
