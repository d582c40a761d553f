/*
 * SheetState variant that only holds a SheetResult, using identity equality.
 */
package app.payment;

import app.sheet.SheetResult;

public final class ConfirmedState implements SheetState {
   public final SheetResult result;

   public ConfirmedState(SheetResult result) {
      this.result = result;
   }
}
