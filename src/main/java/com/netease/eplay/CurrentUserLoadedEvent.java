package com.netease.eplay;

/**
 * The logged-in user's profile was loaded.
 */
public class CurrentUserLoadedEvent {
}
