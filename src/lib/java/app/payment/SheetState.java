/*
 * Marker interface shared by sheet states such as IdleState and ConfirmedState.
 */
package app.payment;

public interface SheetState {
}
