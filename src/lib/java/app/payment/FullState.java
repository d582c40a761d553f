/*
 * Immutable, parcelable snapshot of a payment sheet's state: a required config and payment-method
 * metadata, plus an optional customer, link state, selected payment and validation error. The
 * constructor rejects a null config or metadata, so equals, hashCode and writeToParcel use those
 * two without null checks and guard only the four optional fields. Equality and hashing cover all
 * six fields in declaration order. writeToParcel emits them in that same order, which any reader
 * of the parcel has to follow.
 */
package app.payment;

import payment.sheet.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import app.metadata.PaymentMetadata;
import app.options.SelectedPayment;
import app.sheet.SheetConfig;
import app.util.Checks;

public final class FullState
        implements Parcelable
{
    /**
     * Rebuilds instances from a parcel and has to read the values in exactly the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<FullState> CREATOR =
            new ParcelCreator(12);

    public final SheetConfig config;
    public final CustomerState customer;
    public final MessageItem2 linkState;
    public final SelectedPayment paymentSelection;
    public final PaymentError validationError;
    public final PaymentMetadata paymentMethodMetadata;

    public FullState(SheetConfig config, CustomerState customer, MessageItem2 linkState, SelectedPayment paymentSelection,
                     PaymentError validationError, PaymentMetadata paymentMethodMetadata)
    {
        // Only config and metadata are required; the other four may be null and are later handled
        // with 0 hashes and presence flags.
        Checks.requireNotNull(config, "config");
        Checks.requireNotNull(paymentMethodMetadata, "paymentMethodMetadata");
        this.config = config;
        this.customer = customer;
        this.linkState = linkState;
        this.paymentSelection = paymentSelection;
        this.validationError = validationError;
        this.paymentMethodMetadata = paymentMethodMetadata;
    }

    @Override
    public final int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object obj)
    {
        // Identity shortcut; otherwise all six fields must match, and the first mismatch returns
        // false.
        if (this == obj) {
            return true;
        }

        boolean same = obj instanceof FullState;
        if (!same) {
            return false;
        } else {
            FullState other = (FullState) obj;
            SheetConfig otherConfig = other.config;
            same = Checks.areEqual(this.config, otherConfig);
            if (!same) {
                return false;
            }
            CustomerState customer = this.customer;
            same = Checks.areEqual(customer, other.customer);
            if (!same) {
                return false;
            }
            MessageItem2 otherLinkState = other.linkState;
            same = Checks.areEqual(this.linkState, otherLinkState);
            if (!same) {
                return false;
            }
            SelectedPayment otherSelection = other.paymentSelection;
            same = Checks.areEqual(this.paymentSelection, otherSelection);
            if (!same) {
                return false;
            }
            PaymentError otherError = other.validationError;
            same = Checks.areEqual(this.validationError, otherError);
            if (!same) {
                return false;
            }
            PaymentMetadata otherMetadata = other.paymentMethodMetadata;
            same = Checks.areEqual(this.paymentMethodMetadata, otherMetadata);
            if (!same) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the six fields in which each null optional field counts as 0.
        // With all four optional fields null, the result is config.hashCode() * 31^5 +
        // metadata.hashCode(), that is config hash * 28629151 plus the metadata hash.
        int result = this.config.hashCode() * 31;
        CustomerState customer = this.customer;
        int fieldHash;
        if (customer == null) {
            fieldHash = 0;
        } else {
            fieldHash = customer.hashCode();
        }

        result = (result + fieldHash) * 31;
        MessageItem2 linkState = this.linkState;
        if (linkState == null) {
            fieldHash = 0;
        } else {
            fieldHash = linkState.hashCode();
        }

        // fieldHash and result swap roles here, but the running total still gains one factor of 31
        // per field.
        fieldHash = (result + fieldHash) * 31;
        SelectedPayment selection = this.paymentSelection;
        if (selection == null) {
            result = 0;
        } else {
            result = selection.hashCode();
        }

        result = (fieldHash + result) * 31;
        PaymentError error = this.validationError;
        if (error != null) {
            fieldHash = error.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        fieldHash = this.paymentMethodMetadata.hashCode();
        return result + fieldHash;
    }

    @Override
    public final String toString() {
        return "Full(config=" + this.config + ", customer=" + this.customer + ", linkState=" +
                this.linkState + ", paymentSelection=" + this.paymentSelection +
                ", validationError=" + this.validationError +
                ", paymentMethodMetadata=" + this.paymentMethodMetadata + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Checks.requireNotNull(parcel, "out");
        this.config.writeToParcel(parcel, flags);
        CustomerState customer = this.customer;
        // The nullable customer is preceded by a 1/0 presence flag so the reader knows whether a
        // CustomerState follows.
        if (customer == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            customer.writeToParcel(parcel, flags);
        }

        MessageItem2 linkState = this.linkState;
        // Same presence-flag scheme for the link state.
        if (linkState == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            linkState.writeToParcel(parcel, flags);
        }

        // writeParcelable and writeSerializable embed their own type information and accept null,
        // so neither needs a presence flag; PaymentError is Serializable through Throwable.
        parcel.writeParcelable(this.paymentSelection, flags);
        parcel.writeSerializable(this.validationError);
        PaymentMetadata metadata = this.paymentMethodMetadata;
        // Metadata is written last with no flag because the constructor guarantees it is non-null.
        metadata.writeToParcel(parcel, flags);
    }
}
