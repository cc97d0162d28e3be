/*
 * Bridges to the native library "security" for key strings, PIN encryption and a render proxy
 * hook, and signs request data with MD5withRSA using a private key read from native code. The
 * static block loads the library once; each public wrapper catches Throwable, which also covers
 * the UnsatisfiedLinkError thrown when loading failed, and falls back to an empty string. The
 * signing helpers build one string, turn it into bytes and pass them to signMd5WithRsa, which
 * decodes a Base64 PKCS#8 key, signs and returns Base64. installRenderHook runs its work at most
 * once per process and records the outcome in renderHookInstalled.
 */
package com.galviza.jalrevo.security.utils;

import logging.Logger2;

import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

public final class SecurityUtils {
	static {
		try {
			// A load failure is swallowed so the class still initialises; native calls then throw
			// at call time, and the wrappers below catch that.
			System.loadLibrary("security");
		} catch (Throwable ignored) {
			// ignored
		}
	}

	/**
	 * 是否安装了renderproxy 渲染过滤器
	 */
	public static Boolean renderHookInstalled = null;

	/**
	 * Each row is a {brand, model} pair, matched case-insensitively against Build.BRAND and
	 * Build.MODEL by isDeviceSupport64BitsProcess; enabling the hook on another device means
	 * adding a pair here.
	 */
	public static final String[][] supportedDevices = new String[][] {
			new String[]{"TECNO", "TECNO KL5"},
			new String[]{"TECNO", "TECNO KJ5"},
			new String[]{"Infinix", "Infinix X6531B"},
			new String[]{"Infinix", "Infinix X6532"},
			new String[]{"Infinix", "Infinix X6532C"},
			new String[]{"Infinix", "Infinix X6531"},
			new String[]{"redmi", "2409BRN2CG"}
	};

	/**
	 * encrypt pin in native code, result in upper case, empty on error
	 */
	public static String encryptPin(String pin) {
		try {
			// A null native result makes toUpperCase throw, and that is caught below, so the
			// caller gets "" on any failure.
			return nativeEncryptPin(pin).toUpperCase();
		} catch (Throwable e) {
			Logger2.e("SecurityUtils", "encryptPin: ", e);
			return "";
		}
	}

	/**
	 * @return RSA public key
	 */
	public static String getRsaPublicKey() {
		try {
			// Failures return "" without logging, unlike encryptPin.
			return nativeGetRsaPublicKeyV2();
		} catch (Throwable e) {
			return "";
		}
	}

	public static String getAesKey() {
		try {
			return nativeGetAESKey();
		} catch (Throwable e) {
			return "";
		}
	}

	@Keep
	private static native String nativeSign(byte[] bytes);

	@Keep
	private static native String nativeEncryptPin(String pin);

	private static native String nativeGetCA1();

	@Keep
	private static native String nativeGetCA2();

	private static native String nativeGetCA3();

	@Keep
	private static native String nativeGetRsaPublicKey();

	@Keep
	private static native String nativeGetRsaPublicKeyV2();

	@Keep
	private static native String nativeGetAESKey();

	@Keep
	private static native String nativeGetPrivateKey(Object forceDebug);

	private static native int nativeInstallRenderProxy();

	private static native void nativeUninstallRenderProxy();

	public static String signMd5WithRsa(byte[] data)
			throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException {
		String privateKeyBase64 = "";
		try {
            privateKeyBase64 = nativeGetPrivateKey(null);
		} catch (Throwable ignored){
			// ignored
		}
		// The native string is Base64 of a PKCS#8 DER key; bytes that do not parse as an RSA
		// private key raise InvalidKeySpecException to the caller.
		byte[] encodedKey = Base64.decode(privateKeyBase64, Base64.NO_WRAP);
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(encodedKey);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
		Signature signature = Signature.getInstance("MD5withRSA");
		signature.initSign(privateKey);
		signature.update(data);
		byte[] u = signature.sign();
		// NO_WRAP keeps the signature on one line with no line breaks.
		return new String(Base64.encode(u, Base64.NO_WRAP));
	}

	public static String signParts(String ...parts) throws InvalidKeyException,
			NoSuchAlgorithmException, SignatureException,
			InvalidKeySpecException {
		StringBuilder builder = new StringBuilder();
		// Null and empty parts are skipped and no separator is added, so ("a", null, "b") signs
		// "ab", and ("ab", "c") signs the same bytes as ("a", "bc").
		for (String part : parts) {
			if (!TextUtils.isEmpty(part)) {
				builder.append(part);
			}
		}
		// getBytes uses the platform default charset, which is UTF-8 on Android.
		return signMd5WithRsa(builder.toString().getBytes());
	}

	public static String signAndroidRequest(String phone, String userId, String deviceId,
											String timestamp) throws InvalidKeyException, NoSuchAlgorithmException,
			SignatureException, InvalidKeySpecException {
		StringBuilder builder = new StringBuilder();
		// Fixed order phone + "ANDROID" + userId + deviceId, e.g. "080", "7", "d1" gives
		// "080ANDROID7d1"; a null argument here is appended as the text "null".
		builder.append(phone)
				.append("ANDROID")
				.append(userId)
				.append(deviceId);
		// The timestamp is appended only when it is non-empty.
		if(!TextUtils.isEmpty(timestamp)){
			builder.append(timestamp);
		}
		return signMd5WithRsa(builder.toString().getBytes());
	}

	/**
	 * True only when both brand and model equal one row of supportedDevices.
	 */
	private static boolean isDeviceSupport64BitsProcess() {
		String brand = Build.BRAND;
		String model = Build.MODEL;
		for (String[] supportedDevice : supportedDevices) {
			if (supportedDevice[0].equalsIgnoreCase(brand) && supportedDevice[1].equalsIgnoreCase(model)) {
				return true;
			}
		}
		return false;
	}

    /**
     * Installs the native render proxy only once, and only on listed 64-bit devices.
     */
    public static synchronized void installRenderHook() {
        // Null means no attempt yet; once the field is true or false, later calls return at once,
        // so a failed install is not retried.
        if (renderHookInstalled != null) return;
        if (Process.is64Bit() && isDeviceSupport64BitsProcess()) {
            try {
                final int ret = nativeInstallRenderProxy();
                // The native call returns 0 on success; any other value is stored as false and
                // logged with that code.
                renderHookInstalled = ret == 0;
                Logger2.log("RenderHook", Log.DEBUG,
                        "renderProxy hook: " + (renderHookInstalled ? "success" : "failed, ret=" + ret));
            } catch (Throwable e) {
                Logger2.e("RenderHook", "renderProxy hook: install exception", e);
                renderHookInstalled = false;
            }
        } else {
            // Skipped devices are also marked true, so the field alone does not tell a skip apart
            // from a successful install.
            renderHookInstalled = true;
            Log.e("RenderHook",
                    "renderProxy hook: skip, MODEL " + Build.MODEL);
        }
    }
}
