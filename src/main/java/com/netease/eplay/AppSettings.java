package com.netease.eplay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.netease.eplay.content.PlainListContent;
import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.open.EPlayConfiguration;
import com.netease.eplay.util.AppUtils;
import com.netease.eplay.util.ResourceUtil;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The community's state for the game: its settings, the login, the window and its flags.
 */
public class AppSettings {
    private static final AppSettings instance = new AppSettings();

    private Context context;
    private int gameId;
    private EPlayConfiguration config = new EPlayConfiguration();
    private boolean enable = true;
    private boolean toastEnabled = true;
    private boolean pagingEnabled = true;
    private boolean keyboardShowing;
    private final ArrayList<KeyboardListener> keyboardListeners = new ArrayList<KeyboardListener>();

    public static AppSettings getInstance() {
        return instance;
    }

    /** Keeps the game's settings; a server setting left null takes its default from the resources. */
    public void init(Context context, int gameId, String gameKey, EPlayConfiguration config) {
        this.context = context;
        AppUtils.setContext(context.getApplicationContext());
        this.gameId = gameId;
        this.config = config != null ? config : new EPlayConfiguration();
        if (this.config.serverAddress == null) {
            this.config.serverAddress = context.getString(ResourceUtil.getIdentifier("eplay_server_address", "string"));
        }
        if (this.config.httpBaseUrl == null) {
            this.config.httpBaseUrl = context.getString(ResourceUtil.getIdentifier("eplay_http_base_url", "string"));
        }
        MessageDispatcher.getInstance().configure(this.config.serverAddress, gameId, gameKey);
    }

    public void login(String token) {
        MessageDispatcher.getInstance().login(token);
    }

    /** Main thread, once the server took the login. */
    void onLoggedIn(LoginMessage login) {
        CurrentUser.onLogin(login);
        EventBus.getDefault().post(new CurrentUserLoadedEvent());
        LevelConfigManager.getInstance().requestConfig();
    }

    /** The game's Activity, which the community window opens over. */
    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    public int getGameId() {
        return gameId;
    }

    /** Never null: the default configuration before init. */
    public EPlayConfiguration getConfig() {
        return config;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (!enable) {
            dismiss();
        }
    }

    /** The logged-in account as JSON, or "" before login. */
    public String getAccountInfo() {
        SelfInfo self = CurrentUser.getSelfInfo();
        if (self == null) {
            return "";
        }
        try {
            return new JSONObject().put("UID", self.userId).put("Name", self.nickname).put("UserPhoto", self.photo)
                    .put("Sex", self.sex == null ? 2 : self.sex.toCode()).put("Email", self.email)
                    .put("Phone", self.phone).toString();
        } catch (JSONException e) {
            ErrorLogger.logException(e);
            return "";
        }
    }

    /** This device as JSON. */
    public String getDeviceInfo() {
        try {
            JSONObject info = new JSONObject().put("Platform", "Android").put("OSVersion", Build.VERSION.RELEASE)
                    .put("SDK", Build.VERSION.SDK_INT).put("Manufacturer", Build.MANUFACTURER)
                    .put("Model", Build.MODEL).put("Language", Locale.getDefault().toString());
            if (context != null) {
                info.put("DeviceID", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            }
            return info.toString();
        } catch (JSONException e) {
            ErrorLogger.logException(e);
            return "";
        }
    }

    /** Opens the community window at a page (1 home, 2 forum, 3 friends, 4 me, 5 cross-game forum). */
    public void show(int page) {
        if (!enable || context == null) {
            return;
        }
        CommunityWindow.show(context, page);
        EPlayManager.getInstance().onShow();
    }

    public void dismiss() {
        CommunityWindow.dismiss();
        EPlayManager.getInstance().onDismiss();
    }

    /** Switches the open window to a tab. */
    public void setMainTab(int tab) {
        CommunityWindow.showTab(tab);
    }

    /**
     * Opens the post editor filled in with the text and the picture at imagePath (as the unsent
     * draft it restores). The two flags are not used: nothing in the code says what they mean.
     */
    public void shareWithEplay(boolean z, int imageFormat, boolean z2, String text, String imagePath) {
        if (!enable || context == null) {
            return;
        }
        ArrayList images = new ArrayList();
        if (imagePath != null && !imagePath.isEmpty()) {
            images.add(Uri.fromFile(new File(imagePath)));
        }
        show(2);
        PendingPostStore.saveUnsent(new PlainListContent(images, text));
        CommunityWindow.openPostEditor(null);
    }

    public boolean isToastEnabled() {
        return toastEnabled;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    /** Profile edits are refused before login and while the user is banned from posting. */
    public boolean isEditRestricted() {
        return CurrentUser.getSelfInfo() == null || CurrentUser.isPostForbidden();
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public void addKeyboardListener(KeyboardListener listener) {
        if (!keyboardListeners.contains(listener)) {
            keyboardListeners.add(listener);
        }
    }

    public void removeKeyboardListener(KeyboardListener listener) {
        keyboardListeners.remove(listener);
    }

    /**
     * Watches the community window's layout: the soft keyboard shows when the visible part shrinks
     * by more than a quarter; the listeners get its height.
     */
    public void watchKeyboard(final View root) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight() - visible.bottom;
                boolean showing = height > root.getRootView().getHeight() / 4;
                if (showing != keyboardShowing) {
                    keyboardShowing = showing;
                    for (KeyboardListener listener : new ArrayList<KeyboardListener>(keyboardListeners)) {
                        listener.onKeyboardChanged(showing, showing ? height : 0);
                    }
                }
            }
        });
    }

    public void onPause() {
        ErrorLogger.log(Log.DEBUG, "Paused");
    }

    public void onResume() {
        ErrorLogger.log(Log.DEBUG, "Resumed");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        ErrorLogger.log(Log.DEBUG, "Permissions result " + requestCode);
    }

    /** Closes the window and the connection and forgets the login. */
    public void release() {
        dismiss();
        MessageDispatcher.getInstance().release();
        CurrentUser.clear();
        LevelConfigManager.getInstance().reset();
    }
}
