/*
 * Dependencies that the screens take from the application component: the Wi-Fi manager, the
 * repository and the Application.
 */
package app.wifi.di;

import android.app.Application;
import android.net.wifi.WifiManager;

import app.wifi.WifiRepository;

/**
 * What the screens take from the application's component.
 */
public interface MainComponent {
    WifiManager provideWifiManager();

    WifiRepository provideWifiRepository();

    Application application();
}
