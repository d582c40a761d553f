/*
 * PaymentError with a fixed code and message, exposed through one shared static instance.
 */
package app.payment;

public final class MissingAmountOrCurrencyError extends PaymentError
{
    public static final MissingAmountOrCurrencyError instance;
    public static final String errorCode = "missingAmountOrCurrency";
    public static final String errorMessage = "PaymentIntent must contain amount and currency.";

    public MissingAmountOrCurrencyError()
    {
    }

    @Override
    public final String getCode()
    {
        return errorCode;
    }

    @Override
    public final String getMessage()
    {
        return errorMessage;
    }

    static
    {
        // The instance is created once at class initialization, so its stack trace reflects that
        // point rather than where it is reported.
        instance = new MissingAmountOrCurrencyError();
    }
}
