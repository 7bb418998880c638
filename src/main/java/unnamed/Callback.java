/*
 * A named marker object standing for a special state (kotlinx's internal Symbol); ClosedStates
 * holds one. Other files call different things Callback and are mended at their use sites.
 */
package unnamed;

public final class Callback {
    public final String symbol;

    public Callback(String symbol, byte kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + this.symbol + '>';
    }
}
