/*
 * Stand-in for the CC build of ijkplayer's IMediaPlayer: the listener interfaces the game sets.
 */
package tv.danmaku.ijk.media.player;

import java.util.List;

public interface IMediaPlayer {
    int MEDIA_ERROR_IO = -1004;

    interface OnRequestUpdateTexture {
        void onRequestUpdateTexture();
    }

    interface onGetVbrListListener {
        void setVbrList(List<String> list, String current);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface onReportStatics {
        void reportHttpStatics(String statics);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
