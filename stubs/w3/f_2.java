/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: AdRequest. */
package w3;

/** An ad request, made from its builder. */
public final class f_2 {
    public final androidx.appcompat.app.s builder;

    public f_2(androidx.appcompat.app.s builder) {
        this.builder = builder;
    }
}
