/*
 * Rewinds a MediaPlayer to position zero when playback completes, so the next start plays from the
 * beginning; seekTo does not itself start playback again.
 */
package app.qr;

import android.media.MediaPlayer;

public final class LoopOnCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
