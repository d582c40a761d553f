/*
 * SheetState variant holding an optional ErrorText; equality and hashing depend only on that
 * error.
 */
package app.payment;

import app.messages.ErrorText;
import app.util.Checks;

public final class IdleState
        implements SheetState
{
    public final ErrorText error;

    public IdleState(ErrorText error)
    {
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof IdleState)) {
            return false;
        } else {
            IdleState other = (IdleState) obj;
            return Checks.areEqual(this.error, other.error);
        }
    }

    @Override
    public final int hashCode() {
        ErrorText error = this.error;
        int hash;
        // A null error hashes to 0, so every Idle(null) shares hash 0, and otherwise the error's
        // own hash is returned unchanged.
        if (error == null) {
            hash = 0;
        } else {
            hash = error.hashCode();
        }

        return hash;
    }

    @Override
    public final String toString() {
        return "Idle(error=" + this.error + ")";
    }
}
