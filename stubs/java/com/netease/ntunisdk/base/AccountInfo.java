/*
 * Stand-in for the sign-in SDK's (UniSDK) AccountInfo: a friend's or the player's account, only named
 * in the friend-query callbacks.
 */
package com.netease.ntunisdk.base;

public class AccountInfo {
}
