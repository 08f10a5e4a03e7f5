/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the ad client
 * factory that d4.j_2 takes. The stand-in builds its loaders in place, so it holds nothing. */
package android.support.v4.media;

public final class b_2 {
}
