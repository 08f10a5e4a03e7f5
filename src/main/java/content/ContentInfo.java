package content;

import android.content.ClipDescription;
import android.net.Uri;

/** Content handed in from an input method: its URI, description and fallback link. */
public interface ContentInfo {

    Uri getUri();

    ClipDescription getClipDescription();

    Uri getFallbackUri();

    /** The platform's own content info object, where there is one. */
    Object getEmpty();

    /** Gives back the read permission for the content. */
    void reset();
}
