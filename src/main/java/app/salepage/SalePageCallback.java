/*
 * Callbacks notifying a listener of a new quantity or a refresh request.
 */
package app.salepage;

public interface SalePageCallback {
	
	public void onQtyChanged(int qty);
	public void onRefresh();
	
}
