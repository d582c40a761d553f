/*
 * PaymentError wrapping a required Throwable. Its message is copied from the cause at
 * construction, and its code is derived from the cause on each call. Equality and hashing use only
 * the cause.
 */
package app.payment;

import app.checkout.ui.UiUtils;
import app.errors.ErrorMapper;
import app.util.Checks;

public final class UnknownError extends PaymentError {
    public final Throwable cause;
    public final String message;

    public UnknownError(Throwable cause) {
        Checks.requireNotNull(cause, "cause");
        this.cause = cause;
        // Captured once, so later changes to the cause's message are not reflected.
        this.message = cause.getMessage();
    }

    @Override
    public final String getCode() {
        int stability = ErrorMapper.stability;
        // The code is looked up through UiUtils.toAppError on every call rather than stored.
        return UiUtils.toAppError(this.cause).getCode();
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof UnknownError)) {
            return false;
        } else {
            UnknownError other = (UnknownError) obj;
            return Checks.areEqual(this.cause, other.cause);
        }
    }

    @Override
    public final Throwable getCause()
    {
        return this.cause;
    }

    @Override
    public final String getMessage()
    {
        return this.message;
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "Unknown(cause=" + this.cause + ")";
    }
}
