/*
 * Static log helpers: the e overloads write to Android's error log under a "ConfigLog_"-prefixed
 * tag only when debugging is on, while d and w never log.
 */
package com.alipay.drabelio.config.util;

import android.util.Log;

public class ConfigLog {
	/**
	 * Constant false, so every method here currently does nothing.
	 */
	private final static boolean IS_DEBUG = false;
	private static boolean isDebug(){
		return IS_DEBUG;
	}
	public static void d(String tag, String msg){
		if(isDebug()){
		}
	}
	public static void e(String tag, Exception e){
		if(isDebug()){
			Log.e("ConfigLog_" + tag, "", e);
		}
	}
	public static void e(String tag, String msg){
		if(isDebug()){
			Log.e("ConfigLog_" + tag, msg);
		}
	}
	public static void e(String tag, String msg, Exception e){
		if(isDebug()){
			Log.e("ConfigLog_" + tag, msg, e);
		}
	}
	public static void w(String tag, String msg){
		if(isDebug()){
		}
	}
}
