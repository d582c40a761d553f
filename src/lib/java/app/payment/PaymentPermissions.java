/*
 * Parcelable pair of flags saying whether payment methods and duplicates may be removed. equals,
 * hashCode and the parcel form all use both flags in the same order.
 */
package app.payment;

import payment.sheet.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Checks;

public final class PaymentPermissions implements Parcelable {
   public static final Parcelable.Creator<PaymentPermissions> CREATOR = new ParcelCreator(10);
   public final boolean canRemovePaymentMethods;
   public final boolean canRemoveDuplicates;

   public PaymentPermissions(boolean canRemovePaymentMethods, boolean canRemoveDuplicates) {
      this.canRemovePaymentMethods = canRemovePaymentMethods;
      this.canRemoveDuplicates = canRemoveDuplicates;
   }

   @Override
   public final int describeContents() {
      // No file descriptors are written, so no content flags are reported.
      return 0;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof PaymentPermissions)) {
         return false;
      } else {
         PaymentPermissions other = (PaymentPermissions) obj;
         if (this.canRemovePaymentMethods != other.canRemovePaymentMethods) {
            return false;
         } else {
            return this.canRemoveDuplicates == other.canRemoveDuplicates;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to 1231 *
      // 31 + 1237 = 39398.
      int hash = Boolean.hashCode(this.canRemovePaymentMethods) * 31;
      return hash + Boolean.hashCode(this.canRemoveDuplicates);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Permissions(canRemovePaymentMethods=");
      builder.append(this.canRemovePaymentMethods);
      builder.append(", canRemoveDuplicates=");
      builder.append(this.canRemoveDuplicates);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Checks.requireNotNull(out, "out");
      // Each flag is written as an int, 1 for true and 0 for false, with payment-method removal
      // first; the reading side must use this order.
      out.writeInt(this.canRemovePaymentMethods ? 1 : 0);
      out.writeInt(this.canRemoveDuplicates ? 1 : 0);
   }
}
