/*
 * Dagger factory that takes a WifiRepositoryImpl from its Provider on each get() and builds a new
 * WifiViewModel around it, which starts the scan pipeline during construction.
 */
package app.wifi;

public final class WifiViewModelFactory extends Object implements dagger.internal.Factory {

    public final javax.inject.Provider<WifiRepositoryImpl> repositoryProvider;

    public WifiViewModelFactory(javax.inject.Provider<WifiRepositoryImpl> repositoryProvider) {
        super();
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public WifiViewModel get() {
        return new WifiViewModel(repositoryProvider.get());
    }
}
