/*
 * Two button states carried on ProductCardViewModel's commandBus; the card click listener posts
 * Enabled.
 */
package app.salepage.mapper

sealed class ButtonCommand {
    object Enabled : ButtonCommand()
    object Disabled : ButtonCommand()
}
