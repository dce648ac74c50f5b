/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxLuaJavaBridge (Java to Lua calls).
 * There is no Lua state here: each call is recorded as {function id or global name, value},
 * so that the start example and the tests can read what reached Lua. The engine's native stand-in
 * (stubs/native) hands each EplayCocos2dxAdapter.cocosCallback to callLuaCallback, recorded as
 * {name, message, id}.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
    public static final List<String[]> CALLS = Collections.synchronizedList(new ArrayList<String[]>());

    public static int callLuaFunctionWithString(int functionId, String value) {
        CALLS.add(new String[] {String.valueOf(functionId), value});
        return 0;
    }

    public static int callLuaGlobalFunctionWithString(String functionName, String value) {
        CALLS.add(new String[] {functionName, value});
        return 0;
    }

    static void callLuaCallback(String id, String name, String message) {
        CALLS.add(new String[] {name, message, id});
    }
}
