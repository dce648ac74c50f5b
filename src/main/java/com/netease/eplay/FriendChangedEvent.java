package com.netease.eplay;

/**
 * My friends or friend requests changed.
 */
public class FriendChangedEvent {
}
