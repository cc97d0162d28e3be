/*
 * Produces a lowercase hex SHA-1 digest of a string. getSHA1 hashes the string's default-charset
 * bytes, or returns null for empty input or a missing algorithm, and bytes2Hex renders the 20-byte
 * digest.
 */
package com.alipay.drabelio.config.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Locale;

public class SecurityUtil {
	public static final String TAG = "SecurityUtil";

	 public static String bytes2Hex(byte[] bts) {        
		 String result = "";        
		 String tmp = "";        
		 for (int i = 0; i < bts.length; i++) {            
			 // Masking with 0xFF maps negative bytes to 0-255, and one-digit results get a leading
			 // zero, so 0x0A becomes "0a".
			 tmp = (Integer.toHexString(bts[i] & 0xFF));            
			 if (tmp.length() == 1) {               
				 result += "0";            
			 }            
			 result += tmp;        
		 }
		 return result.toLowerCase(Locale.ENGLISH);    
	 }

	 public static String getSHA1(String str) {
		 if (TextUtils.isEmpty(str)) {            
			 return null;        
		 }       
		 MessageDigest mdInst = null;
		try {            
			mdInst = MessageDigest.getInstance("SHA-1");       
		} catch (Exception e) {      
			return null;        
		}        
		
		byte[] btInput = str.getBytes();        
		mdInst.update(btInput, 0, btInput.length);     
		byte[] md = mdInst.digest();        
		return bytes2Hex(md);    
		}
	}
