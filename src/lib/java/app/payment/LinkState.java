/*
 * Value object holding an optional email; equals, hashCode and toString all derive from that
 * single string.
 */
package app.payment;

import app.util.Checks;

public final class LinkState {
   public final String email;

   public LinkState(String email) {
      this.email = email;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LinkState)) {
         return false;
      } else {
         return Checks.areEqual(this.email, ((LinkState) other).email);
      }
   }

   @Override
   public final int hashCode() {
      String email = this.email;
      int hash;
      // A null email hashes to 0; otherwise the String hash is returned unchanged, so Link("a")
      // hashes to 97.
      if (email == null) {
         hash = 0;
      } else {
         hash = email.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Link(email=");
      builder.append(this.email);
      builder.append(")");
      return builder.toString();
   }
}
