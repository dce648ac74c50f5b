/*
 * Supplies one MessageEncoder and one MessageDecoder, built with the provider and returned for
 * every session whatever the session argument is.
 */
package com.netease.eplay;

public class CodecProvider implements CodecFactory {

    private NetEncoder encoder = new MessageEncoder();
    private NetDecoder decoder = new MessageDecoder();

    @Override
    public NetEncoder getEncoder(NetSession session) {
        return encoder;
    }

    @Override
    public NetDecoder getDecoder(NetSession session) {
        return decoder;
    }

}
