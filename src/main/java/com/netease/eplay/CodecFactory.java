package com.netease.eplay;

/**
 * Gives a session its encoder and decoder.
 */
public interface CodecFactory {
    NetEncoder getEncoder(NetSession session);

    NetDecoder getDecoder(NetSession session);
}
