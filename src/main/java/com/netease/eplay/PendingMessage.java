/*
 * Each request takes a unique sequence from a shared counter as it is built, keeps its wire type,
 * and gathers fields into a JSON object through put(). getBody() serialises that object when
 * called, so fields put later are included. Subclasses pass the type to the constructor and fill
 * the body; pictures() builds the picture array for requests that carry images.
 */
package com.netease.eplay;

import com.netease.eplay.content.ImageInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every request: its wire type, a sequence number the reply echoes, and the JSON body.
 */
public abstract class PendingMessage {
    /**
     * Starts at 1, so no request ever has sequence 0; AtomicInteger keeps numbers unique when
     * requests are built on several threads.
     */
    private static final AtomicInteger nextSequence = new AtomicInteger(1);

    private final int sequence = nextSequence.getAndIncrement();
    private final JSONObject body = new JSONObject();
    private int type;

    protected PendingMessage(int type) {
        this.type = type;
    }

    public int getSequence() {
        return sequence;
    }

    public int getType() {
        return type;
    }

    protected void setType(int type) {
        this.type = type;
    }

    public String getBody() {
        return body.toString();
    }

    /**
     * A JSON error is logged and the key skipped, so the request is still sent without that field.
     */
    protected void put(String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
    }

    /** Pictures as the server's "Pic" array: an ImageInfo or a URL each. */
    protected static JSONArray pictures(List images) {
        JSONArray pics = new JSONArray();
        if (images != null) {
            for (Object image : images) {
                try {
                    JSONObject pic = new JSONObject();
                    if (image instanceof ImageInfo) {
                        ImageInfo info = (ImageInfo) image;
                        pic.put("URL", info.url);
                        // Width and Height are added only when the size is known; any other item
                        // becomes a lone URL from its string form.
                        if (info.size != null) {
                            pic.put("Width", info.size.getWidth()).put("Height", info.size.getHeight());
                        }
                    } else {
                        pic.put("URL", String.valueOf(image));
                    }
                    pics.put(pic);
                } catch (JSONException e) {
                    ErrorLogger.logException(e);
                }
            }
        }
        return pics;
    }
}
