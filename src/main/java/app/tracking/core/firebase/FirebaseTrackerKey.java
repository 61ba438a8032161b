package app.tracking.core.firebase;

/**
 * Key of the Firebase tracker in the app's tracker map.
 */
public final class FirebaseTrackerKey {
}
