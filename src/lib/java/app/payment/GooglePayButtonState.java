/*
 * Value object describing a Google Pay button: a required button type, whether credit cards are
 * allowed, and optional billing-address parameters. Equality compares the type by reference, the
 * flag by value and the parameters with Checks.areEqual. hashCode folds the same three values, so
 * equal objects hash alike.
 */
package app.payment;

import app.billing.BillingParameters;
import app.options.PayButtonType;
import app.text.MessageBuilder;
import app.util.Checks;

public final class GooglePayButtonState {
   public final PayButtonType buttonType;
   public final boolean allowCreditCards;
   public final BillingParameters billingAddressParameters;

   public GooglePayButtonState(PayButtonType type, boolean allowCreditCards, BillingParameters billingAddressParameters) {
      // buttonType must be non-null because hashCode dereferences it directly; the billing
      // parameters may be null.
      Checks.requireNotNull(type, "buttonType");
      this.buttonType = type;
      this.allowCreditCards = allowCreditCards;
      this.billingAddressParameters = billingAddressParameters;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GooglePayButtonState)) {
         return false;
      } else {
         GooglePayButtonState state = (GooglePayButtonState) other;
         PayButtonType otherType = state.buttonType;
         if (this.buttonType != otherType) {
            return false;
         } else {
            boolean otherAllow = state.allowCreditCards;
            if (this.allowCreditCards != otherAllow) {
               return false;
            } else if (!Checks.areEqual(this.billingAddressParameters, state.billingAddressParameters)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // The type hash times 31 is folded with the boolean through MessageBuilder.combineHash. The
      // billing-parameter hash, 0 when null, is then added as the last term.
      int hash = MessageBuilder.combineHash(this.buttonType.hashCode() * 31, 31, this.allowCreditCards);
      BillingParameters parameters = this.billingAddressParameters;
      return hash + (parameters == null ? 0 : parameters.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("GooglePay(buttonType=");
      builder.append(this.buttonType);
      builder.append(", allowCreditCards=");
      builder.append(this.allowCreditCards);
      builder.append(", billingAddressParameters=");
      builder.append(this.billingAddressParameters);
      builder.append(")");
      return builder.toString();
   }
}
