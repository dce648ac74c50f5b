/*
 * Loads pictures on a pool of two daemon threads, keeps them in one shared LRU cache keyed by the
 * URL string, and hands them back on the main thread. Both load overloads look in the cache first
 * and call fetch only on a miss. fetch opens a stream through open, decodes it, caches any
 * non-null bitmap and posts the callback to the main handler. A failed or undecodable load is only
 * logged at debug level, and then no callback runs. Views are tagged with their URL so that a late
 * result for a reused view is dropped.
 */
package com.netease.eplay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.netease.eplay.util.AppUtils;
import com.netease.eplay.view.LevelIconLoadListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Loads the community's pictures off the main thread and keeps the recent ones in memory. kind
 * says what the picture is (0 avatar, 6-12 post and reply pictures, 14 icons and badges, 16 a
 * bundled photo in the assets); a URL without a scheme is a path under the HTTP base URL setting.
 */
public class ImageLoader {
    /**
     * The kind value that reads the picture from the app's assets; every other kind goes through
     * the HTTP path in open.
     */
    private static final int KIND_ASSET = 16;

    /**
     * The limit is counted in bytes because sizeOf returns each bitmap's byte count, so 8 MiB
     * holds, for example, eight 512x512 ARGB_8888 bitmaps of 1 MiB each. Keys are the URL exactly
     * as passed, so a relative URL and its full form are cached as two entries.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };
    /**
     * At most two downloads run at once and further fetches wait in the queue; daemon threads do
     * not keep the process alive.
     */
    private static final ExecutorService loader = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "eplay-image");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * Callbacks are posted here so that they run on the main thread, where views may be changed.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());

    /** Shows the picture in the view; a view reused for another picture meanwhile is left alone. */
    public static void load(int kind, final String url, final ImageView view) {
        // The tag is set before the early returns, so a pending fetch for an older URL on this
        // view no longer matches, even when the new URL is null or empty.
        view.setTag(url);
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Bitmap cached = cache.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        // Clears the previous picture while the new one loads.
        view.setImageDrawable(null);
        fetch(kind, url, new Loaded() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                if (url.equals(view.getTag())) {
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * With no view to tag, the listener gets every successful result; for a null or empty URL it
     * is never called.
     */
    public static void load(int kind, String url, final LevelIconLoadListener listener) {
        if (url == null || url.isEmpty()) {
            return;
        }
        Bitmap cached = cache.get(url);
        if (cached != null) {
            listener.onLoaded(cached);
            return;
        }
        fetch(kind, url, new Loaded() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                listener.onLoaded(bitmap);
            }
        });
    }

    private interface Loaded {
        void onLoaded(Bitmap bitmap);
    }

    /**
     * Two requests for the same uncached URL both download, and the second put replaces the first
     * in the cache.
     */
    private static void fetch(final int kind, final String url, final Loaded loaded) {
        loader.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = open(kind, url);
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    ErrorLogger.log(android.util.Log.DEBUG, "Image not loaded: " + url + " (" + e + ")");
                }
                // bitmap stays null both after an IOException and when decodeStream cannot decode
                // the data.
                if (bitmap != null) {
                    cache.put(url, bitmap);
                    final Bitmap result = bitmap;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            loaded.onLoaded(result);
                        }
                    });
                }
            }
        });
    }

    private static InputStream open(int kind, String url) throws IOException {
        if (kind == KIND_ASSET) {
            return AppUtils.getContext().getAssets().open(url);
        }
        // A URL without "://" is joined to the base with one leading slash removed, so
        // "/img/a.png" becomes base + "/img/a.png" rather than base + "//img/a.png".
        String full = url.contains("://") ? url : AppSettings.getInstance().getConfig().httpBaseUrl + "/" + url.replaceFirst("^/", "");
        HttpURLConnection connection = (HttpURLConnection) new URL(full).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        // getResponseCode sends the request; any status other than 200 ends as an IOException.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        return connection.getInputStream();
    }
}
