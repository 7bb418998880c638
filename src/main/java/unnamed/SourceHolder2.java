package unnamed;

public final class SourceHolder2 {

    public final NetworkClient source;

    public SourceHolder2(NetworkClient source) {
        this.source = source;
    }
}
