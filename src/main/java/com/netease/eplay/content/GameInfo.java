/*
 * Describes the game a post or reply came from: id, name, icon and a link, read from the
 * "FromGame" keys of a content JSON object or from a Parcel. isCurrentGame and isJoinable compare
 * the id with the running game's id from AppSettings. openBrowser sends an OpenGameRequest and
 * then opens gameUrl in an external viewer when canOpenUrl allows it.
 */
package com.netease.eplay.content;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.netease.eplay.AppSettings;
import com.netease.eplay.ErrorLogger;
import com.netease.eplay.LevelConfigManager;
import com.netease.eplay.MessageDispatcher;
import com.netease.eplay.OpenGameRequest;
import com.netease.eplay.util.AppUtils;

import org.json.JSONObject;

public class GameInfo implements Parcelable {
    public int gameId;
    public String gameName;
    public String gameIcon;
    public String gameUrl;

    public GameInfo() {}

    public GameInfo(Parcel source) {
        gameId = source.readInt();
        gameName = source.readString();
        gameIcon = source.readString();
        gameUrl = source.readString();
    }

    public static GameInfo fromJson(JSONObject data) {
        GameInfo result = new GameInfo();
        // A missing FromGameID falls back to the running game's id, so such content counts as the
        // current game and is never joinable; missing strings become "" rather than null.
        result.gameId = data.optInt("FromGameID", AppSettings.getInstance().getGameId());
        result.gameName = data.optString("FromGameName");
        result.gameIcon = data.optString("FromGameIcon");
        result.gameUrl = data.optString("FromGameURL");
        return result;
    }

    /**
     * Needs a non-empty name and icon and a game other than the running one.
     */
    public boolean isJoinable() {
        return gameName != null && gameIcon != null &&
                gameName.length() != 0 && gameIcon.length() != 0 &&
                !isCurrentGame();
    }

    public boolean isCurrentGame() {
        return gameId == AppSettings.getInstance().getGameId();
    }

    /**
     * Does nothing unless canOpenUrl is true. The OpenGameRequest goes out before the intent is
     * started, and any exception is logged and swallowed.
     */
    public void openBrowser() {
        if (canOpenUrl()) {
            try {
                ErrorLogger.log("Open browser for " + gameId);
                MessageDispatcher.getInstance().sendMessage(new OpenGameRequest(gameId), null);
                Intent viewIntent = new Intent();
                viewIntent.setAction(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(gameUrl));
                // Android requires this flag when an activity is started from a context that is
                // not an Activity.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils.getContext().startActivity(viewIntent);
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }

    public boolean canOpenUrl() {
        // The level config must have loaded and the URL must be non-empty.
        return LevelConfigManager.getInstance().isLoaded() &&
                gameUrl != null && gameUrl.length() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: id, name, icon, url.
        dest.writeInt(gameId);
        dest.writeString(gameName);
        dest.writeString(gameIcon);
        dest.writeString(gameUrl);
    }

    static final public Parcelable.Creator CREATOR = new GameInfoCreator();
}
