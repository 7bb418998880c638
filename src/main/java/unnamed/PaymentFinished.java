/*
 * Immutable event carrying one PurchaseResult, with value equality on that result.
 */
package unnamed;

import java.util.Objects;

public final class PaymentFinished implements PaymentEvent {
   public final PurchaseResult purchaseResult;

   public PaymentFinished(PurchaseResult purchaseResult) {
      this.purchaseResult = purchaseResult;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaymentFinished)) {
         return false;
      } else {
         PaymentFinished that = (PaymentFinished)other;
         return Objects.equals(this.purchaseResult, that.purchaseResult);
      }
   }

   @Override
   public final int hashCode() {
      // Requires a non-null purchaseResult; equal results give equal hashes as long as
      // PurchaseResult keeps its own equals and hashCode consistent.
      return this.purchaseResult.hashCode();
   }

   @Override
   public final String toString() {
      return "PaymentFinished(purchaseResult=" + this.purchaseResult + ")";
   }
}
