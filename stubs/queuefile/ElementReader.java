/* Stand-in for Firebase Crashlytics' queue file (not served), under the name the app calls: reads
 * one element of the queue, chunk by chunk. */
package queuefile;

import java.io.IOException;

public interface ElementReader {

    void readChunk(ElementInputStream input, int chunkLen) throws IOException;
}
