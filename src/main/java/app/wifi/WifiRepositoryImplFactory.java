/*
 * Dagger factory that builds a new WifiRepositoryImpl on every get() call; InstanceHolder provides
 * one shared factory.
 */
package app.wifi;

public final class WifiRepositoryImplFactory implements dagger.internal.Factory {

    public static final class InstanceHolder {

        public static final WifiRepositoryImplFactory INSTANCE = new WifiRepositoryImplFactory();
    }

    @Override
    public WifiRepositoryImpl get() {
        return new WifiRepositoryImpl();
    }
}
