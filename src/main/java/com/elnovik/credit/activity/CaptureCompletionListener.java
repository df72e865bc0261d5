/*
 * Rewinds the media player to position 0 when playback completes, so the next start plays the clip
 * from the beginning.
 */
package com.elnovik.credit.activity;

import android.media.MediaPlayer;

final class CaptureCompletionListener implements MediaPlayer.OnCompletionListener {
    final CaptureActivity activity;

    CaptureCompletionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    public final void onCompletion(MediaPlayer mp) {
        mp.seekTo(0);
    }
}
