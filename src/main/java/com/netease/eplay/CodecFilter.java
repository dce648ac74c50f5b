package com.netease.eplay;

/**
 * The filter that encodes and decodes a session's messages with the factory's codec.
 */
public class CodecFilter {
    private final CodecFactory factory;

    public CodecFilter(CodecFactory factory) {
        this.factory = factory;
    }

    public CodecFactory getFactory() {
        return factory;
    }
}
