package com.netease.eplay.open;

/**
 * Base of the engine-side adapters.
 */
public class EPlayAdapter {
}
