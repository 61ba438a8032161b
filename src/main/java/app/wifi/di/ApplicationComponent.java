package app.wifi.di;

/**
 * The application-wide component; AppComponent implements it.
 */
public interface ApplicationComponent extends MainComponent {
}
