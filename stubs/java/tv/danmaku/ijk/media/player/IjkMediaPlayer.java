/*
 * Stand-in for the CC build of ijkplayer's IjkMediaPlayer (live video to a GL texture): no native player,
 * network video or texture here. A live start answers at once through the listeners: the bitrate list
 * (the asked one), buffering then ready, a texture update and the statistics (the log info given). A
 * local file that is there is ready and then complete; a missing one is an error. The H.264 decoder is
 * Android's own (MediaCodecList). Pause, mute and release are kept in public fields for tests to read.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

public class IjkMediaPlayer implements IMediaPlayer {
    private OnRequestUpdateTexture mOnRequestUpdateTexture;
    private onGetVbrListListener mOnGetVbrList;
    private OnBufferingUpdateListener mOnBufferingUpdate;
    private OnCompletionListener mOnCompletion;
    private onReportStatics mOnReportStatics;
    private OnErrorListener mOnError;
    public boolean displayPaused;
    public boolean released;
    public int muted;

    public void setDevMode(int devMode) {}
    public void setMediaCodecEnabled(boolean enabled) {}
    public void setLoopLocalFileNumber(int loopNum) {}
    public void setOnReUpdateTextureListener(OnRequestUpdateTexture l) { mOnRequestUpdateTexture = l; }
    public void setOnGetVbrListListener(onGetVbrListListener l) { mOnGetVbrList = l; }
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { mOnBufferingUpdate = l; }
    public void setOnCompletionListener(OnCompletionListener l) { mOnCompletion = l; }
    public void setOnReportStatics(onReportStatics l) { mOnReportStatics = l; }
    public void setOnErrorListener(OnErrorListener l) { mOnError = l; }
    public void updateTextureContent() {}
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
    public int getTextureName() { return 0; }
    public void pauseVideoDisplay() { displayPaused = true; }
    public void resumeVideoDisplay() { displayPaused = false; }
    public void setMuted(int muted) { this.muted = muted; }
    public void stopPlay() {}
    public void release() { released = true; }

    public int OpenCCAppWithRoomId(Context context, int roomId, int channelId) {
        return 0;
    }

    public String getPreferH264Decoder() {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder() && Arrays.asList(info.getSupportedTypes()).contains("video/avc")) {
                return info.getName();
            }
        }
        return null;
    }

    public void StartPlay(String url, String src, String urs, long uid, String sid, String vbrname,
                          String logInfo, boolean flag) {
        mOnGetVbrList.setVbrList(Collections.singletonList(vbrname), vbrname);
        mOnBufferingUpdate.onBufferingUpdate(this, 0);
        mOnBufferingUpdate.onBufferingUpdate(this, 100);
        mOnRequestUpdateTexture.onRequestUpdateTexture();
        mOnReportStatics.reportHttpStatics(logInfo);
    }

    public void StartPlay(String path) {
        if (!new File(path).isFile()) {
            mOnError.onError(this, MEDIA_ERROR_IO, 0);
            return;
        }
        mOnBufferingUpdate.onBufferingUpdate(this, 100);
        mOnCompletion.onCompletion(this);
    }
}
