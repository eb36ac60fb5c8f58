/* Stand-in for the native game (libMyGame, cocos2d-x): it implements the natives that
 * CasinoKingActivity calls and reports each call with its values through android.util.Log, tag MyGame. */
#include <jni.h>
#include <stdio.h>

#define GAME(name) JNIEXPORT void JNICALL Java_com_evvolia_casinoking_CasinoKingActivity_##name

static void report(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "MyGame"), (*env)->NewStringUTF(env, text));
}

/* the array's bytes as text */
static const char *text(JNIEnv *env, jbyteArray array, char *buf, jsize size)
{
	jsize len = (*env)->GetArrayLength(env, array);
	if (len >= size) len = size - 1;
	(*env)->GetByteArrayRegion(env, array, 0, len, (jbyte *)buf);
	buf[len] = 0;
	return buf;
}

GAME(setCountryLang)(JNIEnv *env, jclass cls, jbyteArray country, jbyteArray lang)
{
	char c[64], l[64], line[160];
	snprintf(line, sizeof line, "setCountryLang %s %s", text(env, country, c, sizeof c), text(env, lang, l, sizeof l));
	report(env, line);
}

GAME(setMyMoney)(JNIEnv *env, jclass cls, jlong money)
{
	char line[64];
	snprintf(line, sizeof line, "setMyMoney %lld", (long long)money);
	report(env, line);
}

GAME(setGooPlayMessage)(JNIEnv *env, jclass cls, jbyte type, jbyte result)
{
	char line[64];
	snprintf(line, sizeof line, "setGooPlayMessage 0x%x %d", type & 0xff, result);
	report(env, line);
}

GAME(setCharge)(JNIEnv *env, jclass cls, jint money)
{
	char line[64];
	snprintf(line, sizeof line, "setCharge %d", money);
	report(env, line);
}

GAME(setChargePrices)(JNIEnv *env, jclass cls, jbyteArray prices)
{
	char p[512], line[540];
	snprintf(line, sizeof line, "setChargePrices %s", text(env, prices, p, sizeof p));
	report(env, line);
}

GAME(setReward)(JNIEnv *env, jclass cls, jint coins)
{
	char line[64];
	snprintf(line, sizeof line, "setReward %d", coins);
	report(env, line);
}
