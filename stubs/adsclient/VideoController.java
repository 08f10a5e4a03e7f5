/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the client
 * side of an ad's video controller. It keeps the lifecycle callbacks handed to it. */
package adsclient;

import android.os.RemoteException;

public class VideoController {

    /** The callbacks the video's lifecycle events go to. */
    public VideoLifecycleCallbacksWrapper callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacksWrapper callbacks) throws RemoteException {
        this.callbacks = callbacks;
    }
}
