/*
 * Stand-in for the engine's native library (libcocos2dlua). It binds the one native method the
 * project declares, EplayCocos2dxAdapter.cocosCallback, and hands each call (id, name, message) to
 * the Cocos2dxLuaJavaBridge stand-in, which records it.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_netease_eplay_open_EplayCocos2dxAdapter_cocosCallback(
        JNIEnv *env, jclass clazz, jstring id, jstring name, jstring message) {
    jclass bridge = (*env)->FindClass(env, "org/cocos2dx/lib/Cocos2dxLuaJavaBridge");
    if (bridge == NULL) {
        return;
    }
    jmethodID record = (*env)->GetStaticMethodID(env, bridge, "callLuaCallback",
            "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    if (record != NULL) {
        (*env)->CallStaticVoidMethod(env, bridge, record, id, name, message);
    }
}
