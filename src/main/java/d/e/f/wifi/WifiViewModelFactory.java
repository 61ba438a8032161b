package d.e.f.wifi;

public final class WifiViewModelFactory extends Object implements e.a.b {

    public final g.a.a<WifiRepositoryImpl> repositoryProvider;

    public WifiViewModelFactory(g.a.a<WifiRepositoryImpl> repositoryProvider) {
        super();
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public WifiViewModel get() {
        // Each call creates a new WifiViewModel with its own network map and color state.
        return new WifiViewModel(repositoryProvider.get());
    }
}
