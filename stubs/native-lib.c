/*
 * Stand-in for the app's JNI library native-lib (not available). The real library hides the
 * app's ad ids; this one returns eight empty fields joined by "::", so every ad id is empty.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_talverel_rotationmanager_bc_FireBaseInitializeApp_StringADMobCode(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "::::::::::::::");
}
