/*
 * Abstract Throwable base for payment errors; each subclass supplies a code string.
 */
package app.payment;

public abstract class PaymentError extends Throwable
{
    public PaymentError()
    {
    }

    public abstract String getCode();
}
