/*
 * One-shot UI events posted through postUiEvent; Failed carries the server message from a failed
 * add-to-cart.
 */
package app.salepage.mapper

sealed class UiEvent {
    data class Failed(val message: String) : UiEvent()
    object Reset : UiEvent()
    object ShowSkuSheet : UiEvent()
    object ShowLoading : UiEvent()
    object ShowEmpty : UiEvent()
    object ShowShareToBuy : UiEvent()
}
