/*
 * Places a level frame picture over an avatar. wrapWithAvatarFrame wraps a layout in a FrameLayout
 * whose last child is a hidden ImageView. findAvatarFrame fetches that child. setAvatarFrame shows
 * or hides it and, after layout, sizes and positions it over the avatar.
 */
package com.netease.eplay.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.eplay.ImageLoader;
import com.netease.eplay.LevelConfigManager;

/**
 * 头像上的社区等级框：布局外包一层 FrameLayout，最后一个子 view 是叠在头像上的框图
 */
public final class LayoutUtil {

    /** 用 FrameLayout 包住 layout（已在父布局里时原位替换），返回外层 */
    public static View wrapWithAvatarFrame(Context context, ViewGroup layout) {
        FrameLayout wrapper = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) layout.getParent();
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // When the layout already has a parent, the wrapper takes its index and layout params
        // there, so sibling order and the parent's layout rules stay the same.
        if (parent != null) {
            int index = parent.indexOfChild(layout);
            parent.removeView(layout);
            parent.addView(wrapper, index, params);
        } else if (params != null) {
            wrapper.setLayoutParams(params);
        }
        // The layout is added before the frame, so the frame draws on top and stays the last
        // child, which findAvatarFrame relies on.
        wrapper.addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        ImageView frame = new ImageView(context);
        frame.setScaleType(ImageView.ScaleType.FIT_XY);
        frame.setVisibility(View.GONE);
        // The frame stays at zero size until setAvatarFrame measures the avatar.
        wrapper.addView(frame, new FrameLayout.LayoutParams(0, 0));
        return wrapper;
    }

    public static ImageView findAvatarFrame(ViewGroup wrapper) {
        // Expects a wrapper made by wrapWithAvatarFrame; for any other group this returns whatever
        // its last child is.
        return (ImageView) wrapper.getChildAt(wrapper.getChildCount() - 1);
    }

    /** 高等级（rank >= 2）显示该等级的框图，盖住头像并向外多出 1/8；否则隐藏 */
    public static void setAvatarFrame(final ImageView avatar, final ImageView frame, int rank) {
        if (!LevelConfigManager.isHighLevel(rank)) {
            frame.setVisibility(View.GONE);
            return;
        }
        frame.setVisibility(View.VISIBLE);
        ImageLoader.load(14, LevelConfigManager.getInstance().getPhotoFrame(rank), frame);
        // Posted so the avatar has been laid out and reports its real size and offsets.
        avatar.post(new Runnable() {
            @Override
            public void run() {
                int x = 0, y = 0;
                View v = avatar;
                // Adds each view's left and top until it reaches the child of the frame's parent,
                // giving the avatar's offset inside the wrapper. If a null parent ends the walk
                // first, nothing changes.
                while (v != null && v.getParent() != frame.getParent()) {
                    x += v.getLeft();
                    y += v.getTop();
                    v = (View) v.getParent();
                }
                if (v == null) return;
                x += v.getLeft();
                y += v.getTop();
                // Example: a 96 px avatar gives extra 12, so the frame is 120 px square and starts
                // 12 px above and to the left of the avatar.
                int extra = avatar.getWidth() / 8;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) frame.getLayoutParams();
                lp.width = avatar.getWidth() + extra * 2;
                lp.height = avatar.getHeight() + extra * 2;
                lp.leftMargin = x - extra;
                lp.topMargin = y - extra;
                frame.setLayoutParams(lp);
            }
        });
    }
}
