/*
 * Immutable description of the wallet-button area: optional Link and Google Pay states, whether
 * the buttons are enabled, a divider text resource id, and two press handlers. equals compares the
 * fields in declaration order and stops at the first difference. hashCode combines the same six
 * values with the 31-multiplier pattern. The handlers are stored as Object and dereferenced
 * without null checks in equals and hashCode, so callers are expected to pass non-null actions.
 */
package app.payment;

import app.functions.Action;
import app.strings.StringUtils;
import app.text.MessageBuilder;
import app.util.Checks;

public final class WalletsState {
   public final LinkState link;
   public final GooglePayButtonState googlePay;
   public final boolean buttonsEnabled;
   /**
    * Android resource id, compared and hashed as a plain int.
    */
   public final int dividerTextResource;
   public final Object onGooglePayPressed;
   public final Object onLinkPressed;

   public WalletsState(LinkState link, GooglePayButtonState googlePay, boolean buttonsEnabled, int dividerTextResource, Action onGooglePayPressed, Action onLinkPressed) {
      this.link = link;
      this.googlePay = googlePay;
      this.buttonsEnabled = buttonsEnabled;
      this.dividerTextResource = dividerTextResource;
      this.onGooglePayPressed = onGooglePayPressed;
      this.onLinkPressed = onLinkPressed;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof WalletsState)) {
         return false;
      } else {
         WalletsState other = (WalletsState) obj;
         if (!Checks.areEqual(this.link, other.link)) {
            return false;
         } else if (!Checks.areEqual(this.googlePay, other.googlePay)) {
            return false;
         } else {
            boolean enabled = this.buttonsEnabled;
            boolean otherEnabled = other.buttonsEnabled;
            if (enabled != otherEnabled) {
               return false;
            } else {
               // Handlers are compared with their own equals, which for objects that do not
               // override it means identity.
               return this.dividerTextResource != other.dividerTextResource ? false : (!this.onGooglePayPressed.equals(other.onGooglePayPressed) ? false : this.onLinkPressed.equals(other.onLinkPressed));
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      LinkState link = this.link;
      int googlePayHash = 0;
      int hash;
      if (link == null) {
         hash = 0;
      } else {
         hash = link.hashCode();
      }

      // Nullable Link and Google Pay states count as 0 before their 31 multiplications.
      hash *= 31;

      GooglePayButtonState googlePay = this.googlePay;

      if (googlePay != null) {
         googlePayHash = googlePay.hashCode();
      }

      // The boolean goes through MessageBuilder.combineHash and the divider id through
      // StringUtils.hashInt, keeping the multiply-by-31 chain. The Link handler's hash is added
      // last with no further multiply.
      int combined = MessageBuilder.combineHash((hash + googlePayHash) * 31, 31, this.buttonsEnabled);
      combined = StringUtils.hashInt(this.dividerTextResource, combined, 31);
      combined = (this.onGooglePayPressed.hashCode() + combined) * 31;
      return this.onLinkPressed.hashCode() + combined;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("WalletsState(link=");
      builder.append(this.link);
      builder.append(", googlePay=");
      builder.append(this.googlePay);
      builder.append(", buttonsEnabled=");
      builder.append(this.buttonsEnabled);
      builder.append(", dividerTextResource=");
      builder.append(this.dividerTextResource);
      builder.append(", onGooglePayPressed=");
      builder.append(this.onGooglePayPressed);
      builder.append(", onLinkPressed=");
      builder.append(this.onLinkPressed);
      builder.append(")");
      return builder.toString();
   }
}
