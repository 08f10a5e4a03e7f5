/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: InitializationStatus. */
package b4;

/** The status handed to init listeners; the stand-in has no mediation adapters to report on. */
public final class b_2 {
}
