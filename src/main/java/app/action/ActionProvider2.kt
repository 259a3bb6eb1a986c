/*
 * Exposes an action as a function value that takes a Context.
 */
package app.action

import android.content.Context

interface ActionProvider2 {
    val action: (Context) -> Unit
}
