package com.netease.eplay;

/**
 * The last level config (type 46), kept as its JSON and rebuilt on load.
 */
public class ConfigCache {
    private static String levelConfig;

    public static synchronized void saveLevelConfig(LevelConfigListMessage message) {
        levelConfig = message.getData();
    }

    /** Null when none was saved. */
    public static synchronized LevelConfigListMessage loadLevelConfig() {
        return levelConfig == null ? null : (LevelConfigListMessage) ProtocolMessage.create(46, 0, levelConfig);
    }
}
