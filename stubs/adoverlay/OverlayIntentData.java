/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: what an ad
 * click asks to launch, either a ready intent or a URL with its MIME type, package, component
 * ("package/class") and intent flags (a decimal number). */
package adoverlay;

import android.content.Intent;

public class OverlayIntentData {

    public Intent intent;
    public String url;
    public String mimeType;
    public String packageName;
    public String componentName;
    public String intentFlags;
    /** Launch by the intent's data URI, reporting a result code. */
    public boolean useDataUri;
}
