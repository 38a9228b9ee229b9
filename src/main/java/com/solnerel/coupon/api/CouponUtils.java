/*
 * Standalone helpers: an MD5 hex digest, the ro.serialno system property read by reflection, a
 * literal non-regex substring replace, a DocumentBuilderFactory that rejects DOCTYPE where the
 * parser supports it, and two methods that each start a new thread for a network task. The methods
 * share no instance state.
 */
package com.solnerel.coupon.api;

import android.content.Context;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Helper methods for hashing, device serial lookup, string replace, the XML parser set-up and
 * background requests.
 */
public class CouponUtils {

	/**
	 * Each pair holds a digit string and a 32-character lowercase hex string, the same shape that
	 * md5 returns.
	 */
	static final String[][] codeHashes = {{"0","1498ed2f01986965cc22eba9c56d4904"}
								,{"1","dad306ebcc1ff8fdfe20b048830e77dd"}
								,{"2","b46ee43503b4631b5cb8e108f120b93c"}
								,{"3","731a3aab313ae38d301d3483b793a82f"}
								,{"4","ff62bfbc5c84fc92d0d994b21e89af29"}
								,{"5","c12d98ec7475ac3f0db8be0898bdc04b"}
								,{"6","416b23f9fe509057bbebe8ef78dd12e9"}
								,{"7","918aecdbb4d32e6137712c31c21d21e5"}
								,{"8","c12f5e40cecc6a6e5ffab60ff214d629"}
	};

	
	final int one;
	final int two;
	final int three;
	final int four;
	final int five;

	public CouponUtils() {
		one = 1;
		two = 2;
		three = 3;
		four = 4;
		five = 5;
	}
    
	// Reads the device serial number through the hidden SystemProperties API
	final String getSerialNumber() {
		// SystemProperties.get is static, so the target passed to invoke is ignored. Any failure,
		// such as the class being absent, returns an empty string.
		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class);
			return (String) get.invoke(c, "ro.serialno");
		} catch (Exception e) {
			return "";
		}
	}

	private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5','6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

	/**
	 * Each byte becomes two lowercase hex digits, high nibble first. Masking with 0xf0 before the
	 * unsigned shift avoids sign extension, so the byte -1 (0xff) gives "ff".
	 */
	private static String toHex(byte[] bytes) {

		StringBuilder ret = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			ret.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
			ret.append(HEX_DIGITS[bytes[i] & 0xf]);
		}
		return ret.toString();
	}

	/**
	 * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
	 * characters, or the empty string if MD5 is unavailable.
	 */
	final String md5(String str) {
		String result = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update((str).getBytes());
			result = toHex(digest.digest());			
		
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		
		}
		return result;
	}
	
	
	
	
	
	 /**
	  * Matches are literal and never overlap, because each search resumes after the previous
	  * match. Replacing "aa" with "b" in "aaa": the match at 0 appends "b", posStart becomes 2, no
	  * further match is found, and the tail "a" gives "ba".
	  */
	 static String replaceAll(String source, String oldString, String newString) {  
        StringBuffer output = new StringBuffer();  
           
      int lengthOfsource = source.length();  
       int lengthOfold = oldString.length();  
      
       int posStart = 0;  
      int posEnd=0;  
      
       posEnd = source.indexOf(oldString, posStart);  
      
       while(posEnd != -1){  
          output.append(source.substring(posStart, posEnd)).append(newString);  
         posStart = posEnd + lengthOfold;  
         posEnd = source.indexOf(oldString, posStart);
          }  
      if(posStart < lengthOfsource){  
         output.append(source.substring(posStart));  
     }  
       return output.toString();  
 }  

	/**
	 * 服务的 XML 不带 DTD：拒绝 DOCTYPE，不解析实体
	 */
	public static DocumentBuilderFactory newDocumentBuilderFactory() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// Android 自带的解析器不认此项，它本不读外部实体
		}
		return factory;
	}

	  /**
	   * Each call starts a new thread and returns at once. Nothing here waits for the task or
	   * reports its result, and pingUrl follows the same pattern.
	   */
	  public void fetchInBackground(final Context activity, final String shortlink){
		    Thread thread=new Thread(new MarketRequestTask(this,shortlink,activity));
		    thread.start();	   
	  }
	  
	 
	  public void pingUrl(final String pingUrl) {
			Thread thread = new Thread(new UrlPingTask(this,pingUrl));
			thread.start();
	 	}
	 	
	  
	
	}
