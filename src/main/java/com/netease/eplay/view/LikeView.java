/*
 * Shows a like count beside a before-like or after-like icon. Once enableLike has been called, a
 * click becomes one like request for the bound content. setLikeCount binds a content id and reads
 * its liked state from LikeCache. A success or error code 3 then marks that content liked in
 * LikeCache, and also in the view if the view still shows the same content. sentId lets an answer
 * for content bound earlier update only the cache.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.eplay.ErrorDispatcher;
import com.netease.eplay.ErrorInfo;
import com.netease.eplay.LikeCache;
import com.netease.eplay.LikeReplyResult;
import com.netease.eplay.LikeResult;
import com.netease.eplay.MessageDispatcher;
import com.netease.eplay.MessageListener;
import com.netease.eplay.PendingMessage;
import com.netease.eplay.ReplyLikeRequest;
import com.netease.eplay.ProtocolMessage;
import com.netease.eplay.GlobalLikeRequest;
import com.netease.eplay.ResultMessage;
import com.netease.eplay.SendFailure;
import com.netease.eplay.PostLikeRequest;
import com.netease.eplay.content.Content;
import com.netease.eplay.util.DrawableResources;
import com.netease.eplay.util.DimenResources;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.StringResources;

/**
 * A like counter. A click sends one of three like requests through MessageDispatcher, and this view
 * receives the result itself.
 */
public class LikeView extends TextView implements View.OnClickListener, MessageListener{

    /**
     * Stays -1 until setLikeCount binds content, and onClick ignores clicks while it is -1.
     */
    private long contentId;
    // The content the last like request was sent for; its answer may come after a rebind.
    private long sentId;
    private int likeCount;
    private boolean liked;
    private OnLikeSuccessListener onLikeSuccessListener;
    /**
     * Set by enableLike; clicking locked content only shows a toast.
     */
    private boolean locked;
    private boolean isGlobal;
    /**
     * Computed from contentId in setLikeCount, and decides in onClick whether PostLikeRequest is
     * used instead of ReplyLikeRequest.
     */
    private boolean hasShortId;
    /**
     * 点赞之前drawableLeft设置的图片
     */
    private static Drawable drawableBefore;
    /**
     * 点赞之后drawableLeft设置的图片
     */
    private static Drawable drawableAfter;

    public LikeView(Context context) {
        super(context);
        init(context);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Caps the displayed text: a negative count shows 0, and 1000 or more shows "999+".
     */
    private void updateCountText(){
        if(likeCount < 0)
            setText(String.valueOf(0));
        else if(likeCount <= 999)
            setText(String.valueOf(likeCount));
        else 
            setText("999+");
    }

    private void init(Context context){
        contentId = -1;
        liked = false;
        locked = false;
        this.context = context;

        // The icons are static, so they are loaded once and shared by every LikeView, and a null
        // result is retried by the next init. Bounds are set to the intrinsic size because
        // setCompoundDrawables draws each drawable with its current bounds.
        if(drawableBefore == null){
            drawableBefore = AppUtils.getDrawable(DrawableResources.eplay_like_before);
            if(drawableBefore != null)
                drawableBefore.setBounds(0, 0, drawableBefore
                                                        .getIntrinsicWidth(),
                        drawableBefore.getIntrinsicHeight());
        }

        if(drawableAfter == null)
        {
            drawableAfter = AppUtils.getDrawable(DrawableResources.eplay_like_after);
            if(drawableAfter != null)
                drawableAfter.setBounds(0, 0, drawableAfter
                                                       .getIntrinsicWidth(),
                                           drawableAfter.getIntrinsicHeight());
        }

    }
    
    Context context;
    
    public void setLikeCount(long contentId, int likeCount){
        this.contentId = contentId;
        this.likeCount = likeCount;
        this.hasShortId = Content.isShortId(this.contentId);
        liked = LikeCache.getInstance().isLiked(this.contentId);

        // Content that LikeCache reports as liked but that arrives with 0 likes shows 1, so the
        // count never contradicts the liked icon.
        if(liked && this.likeCount == 0)
            this.likeCount = 1;

        updateCountText();
        updateDrawable();
    }

    private void updateDrawable(){
        if(liked){
            setCompoundDrawables(drawableAfter, null, null, null);
        }else {
            setCompoundDrawables(drawableBefore, null, null, null);
        }

        setCompoundDrawablePadding(AppUtils.getDimenPx(DimenResources.
                                                          post_list_widget_drawable_padding));
    }

    /**
     * Until this is called no click listener is set, so clicks do nothing.
     */
    public void enableLike(boolean locked, boolean global){
        setOnClickListener(this);
        this.locked = locked;
        this.isGlobal = global;
    }

    @Override
    public void onClick(View view) {
        // Liked content sends nothing, so one view cannot like the same content twice. sentId
        // records which content the coming answer belongs to.
        if(contentId == -1 || liked) return;
        sentId = contentId;

        // The order is the rule: locked shows a toast only, then cross-game wins over hasShortId,
        // and the post request is the fallback.
        if(locked)
            Toaster.make(context, context.getString(StringResources.etoast_post_locked), Toast.LENGTH_SHORT).show();
        else if(isGlobal)
            MessageDispatcher.getInstance().sendMessage(new GlobalLikeRequest(this.contentId), this);
        else if(hasShortId)
            MessageDispatcher.getInstance().sendMessage(new PostLikeRequest(this.contentId), this);
        else
            MessageDispatcher.getInstance().sendMessage(new ReplyLikeRequest(this.contentId), this);
    }

    @Override
    public void OnMessageReceived(int msgType, ProtocolMessage msg) {
        // res stays -1 for any other message type, and only 0 counts as success.
        int res = -1;
        switch (msgType) {
            case 16:
                res = ((LikeResult)msg).ret;
                break;
            case 17:
                res = ((LikeReplyResult)msg).ret;
                break;
            case 505:
                res = ((ResultMessage)msg).ret;
                break;
            default:
                break;
        }

        // If the view was rebound since the click, the answer goes only into LikeCache, because
        // the count and icon now belong to other content.
        if(res == 0 && sentId != contentId) {
            LikeCache.getInstance().addLiked(sentId);
        } else if(res == 0) {
            likeCount++;
            liked = true;
            updateCountText();
            LikeCache.getInstance().addLiked(contentId);
            updateDrawable();
            if(onLikeSuccessListener != null)
                onLikeSuccessListener.onLikeSuccess();
        }
    }

    @Override
    public void OnMessageRecvFailed(PendingMessage task, ErrorInfo error) {

        // Every failure is passed to ErrorDispatcher first, and only code 3 changes the like
        // state.
        int errcode = error.getCode();
        ErrorDispatcher.getInstance().dispatch(errcode, new LikeErrorCallback(this));

        // Code 3 marks the content liked as a success does, but it leaves likeCount unchanged and
        // does not call the success listener. A rebind since the click again limits the change to
        // LikeCache.
        if(errcode == 3 && sentId != contentId) {
            LikeCache.getInstance().addLiked(sentId);
        } else if(errcode == 3) {
            liked = true;
            LikeCache.getInstance().addLiked(contentId);
            updateDrawable();
        }
    }

    @Override
    public void OnMessageSendFailed(PendingMessage task, SendFailure error) {

    }

    /**
     * 点赞成功监听
     */
    public void setOnLikeSuccessListener(OnLikeSuccessListener onLikeSuccessListener) {
        this.onLikeSuccessListener = onLikeSuccessListener;
    }

}
