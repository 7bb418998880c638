package unnamed;

public final class ResultPair {
    public final ResultValue first;
    public final ResultValue second;

    public ResultPair(ResultValue first, ResultValue second) {
        this.first = first;
        this.second = second;
    }
}
