/*
 * Immutable Bonuses value holding three counts, with value-based equality, hashing and a readable
 * toString.
 */
package unnamed;

public final class Withdraw implements Bonuses {
    public final int totalCount;
    public final int withdrawCount;
    public final int accumulateAmount;

    public Withdraw(int totalCount, int withdrawCount, int accumulateAmount) {
        this.totalCount = totalCount;
        this.withdrawCount = withdrawCount;
        this.accumulateAmount = accumulateAmount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Withdraw)) {
            return false;
        } else {
            Withdraw withdraw = (Withdraw) other;
            if (this.totalCount != withdraw.totalCount) {
                return false;
            } else if (this.withdrawCount != withdraw.withdrawCount) {
                return false;
            } else {
                return this.accumulateAmount == withdraw.accumulateAmount;
            }
        }
    }

    @Override
    public final int hashCode() {
        // totalCount's hash times 31 is passed to Hashing.combine with withdrawCount, and
        // accumulateAmount's hash is added to the result. Equal objects therefore always get equal
        // hashes.
        int hash = Integer.hashCode(this.totalCount) * 31;
        int combined = Integer.hashCode(this.withdrawCount) + hash;
        return Integer.hashCode(this.accumulateAmount) + combined;
    }

    @Override
    public String toString() {
        return "Withdraw(totalCount=" + this.totalCount + ", withdrawCount=" + this.withdrawCount + ", accumulateAmount=" + this.accumulateAmount + ")";
    }
}
