/*
 * Assembles the purchase flow as nested SourceChain stages. The provider's source is created
 * first, mapped with SourceMapper.DEFAULT, then wrapped with a repository step and finally with a
 * step bound to this factory.
 */
package unnamed;

/**
 * Builds the purchase flow from the repository's data source.
 */
public final class PurchaseFlowFactory {

    public final FileStore repository;
    public final FileSync productsSource;

    public PurchaseFlowFactory(
            FileStore repository,
            FileSync productsSource
    ) {
        this.repository = repository;
        this.productsSource = productsSource;
    }

    public SourceChain createPurchaseFlow() {
        FileStore repository = this.repository;
        SourceProvider provider = repository.remote.provider;
        SourceChain source = provider.create(new ProviderTask(provider, (byte) 0));
        SourceChain mapped = new SourceChain(source, SourceMapper.DEFAULT);
        // The order of wrapping sets the order of the stages, so moving a line changes which stage
        // sees the data first.
        SourceChain withRepository = new SourceChain(mapped, new SourceStep(repository, (byte) 28), (byte) 1);
        return new SourceChain(withRepository, new SourceStep(this, (byte) 9));
    }
}
