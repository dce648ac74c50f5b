package com.netease.eplay;

/**
 * My unread notification count changed.
 */
public class DynamicCountEvent {
}
