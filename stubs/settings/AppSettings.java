/* Stand-in for Firebase Crashlytics (not served), under the name the app calls: the settings
 * fetched for the app; sending reports needs only that they are there. */
package settings;

public class AppSettings {
}
