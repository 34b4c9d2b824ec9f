/*
 * Stand-in for the native library "drarotia" (libdrarotia.so) that com.drarotia.launcher.utils.SFNative
 * loads with System.loadLibrary("drarotia"); the library is not in the first commit.
 *
 * It only lets the load pass and SFNative.init(context) return, so that App.onCreate can run on the JVM
 * (Robolectric). It decodes nothing: it does not provide SFNative.getNativeUrl, so a call to it still fails
 * with UnsatisfiedLinkError, as it would without the real library.
 *
 * Build (Linux, JDK headers): gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *   -o libdrarotia.so stubs/native/drarotia.c   and put its folder on -Djava.library.path.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}

/* SFNative.init(Context): nothing to set up in the stand-in. */
JNIEXPORT void JNICALL Java_com_drarotia_launcher_utils_SFNative_init(JNIEnv *env, jclass clazz, jobject context) {
}
