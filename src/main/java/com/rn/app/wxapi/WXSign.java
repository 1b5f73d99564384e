/*
 * Builds the client-side signature for a WeChat PayReq. The six request fields go into a
 * name-sorted map and are joined as name=value pairs ending with key=. The MD5 digest of that
 * UTF-8 string is returned as 32 uppercase hex characters.
 */
package com.rn.app.wxapi;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/** 微信签名 */
public class WXSign {
	private static String hexDigits[] = { "0", "1", "2", "3", "4", "5", "6",
			"7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * 微信sign加密
	 */
	public static String getWXSign(String appId,String nonceStr, String packageValue,String partnerId, String prepayId, String timeStamp,String key){
		// TreeMap orders keys in natural String order, giving appid, noncestr, package, partnerid,
		// prepayid, timestamp whatever the insertion order.
		SortedMap<Object,Object> parameters = new TreeMap<Object,Object>();
		parameters.put("appid", appId);
		parameters.put("noncestr", nonceStr);
		parameters.put("package", packageValue);
		parameters.put("partnerid", partnerId);
		parameters.put("prepayid", prepayId);
		parameters.put("timestamp", timeStamp);

		return createSign("UTF-8", parameters,key);
	}
	private static String createSign(String characterEncoding, SortedMap<Object,Object> parameters,String key) {
		StringBuffer sb = new StringBuffer();
		Set es = parameters.entrySet();//所有参与传参的参数按照ascii排序（升序）
		Iterator it = es.iterator();
		while(it.hasNext()) {
			Map.Entry entry = (Map.Entry)it.next();
			String k = (String)entry.getKey();
			Object v = entry.getValue();
			// Null or empty values are left out entirely, and sign or key entries are skipped, so
			// key appears only once, at the end.
			if(null != v && !"".equals(v) 
					&& !"sign".equals(k) && !"key".equals(k)) {
				sb.append(k + "=" + v + "&");
			}
		}

		// Example: with appid=A, noncestr=N and the other fields empty, the string hashed is
		// appid=A&noncestr=N&key=K.
		sb.append("key=" + key);
		return MD5Encode(sb.toString(), characterEncoding).toUpperCase();
	}
		/**
	 * md5加密
	 */
	private static String MD5Encode(String origin, String charsetname) {
		String resultString = null;
		try {
			resultString = new String(origin);
			MessageDigest md = MessageDigest.getInstance("MD5");
			if(charsetname == null || "".equals(charsetname))
				resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
			else
				resultString = byteArrayToHexString(md.digest(resultString.getBytes(charsetname)));
		} catch (Exception exception) {
		}
		return resultString;
	}
	private static String byteArrayToHexString(byte b[]) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < b.length; i++)
			resultSb.append(byteToHexString(b[i]));

		return resultSb.toString();
	}
	private static String byteToHexString(byte b) {
		// Java bytes are signed, so negative values are shifted into 0 to 255: -1 becomes 255,
		// which splits into 15 and 15 and gives ff.
		int n = b;
		if (n < 0)
			n += 256;
		int d1 = n / 16;
		int d2 = n % 16;
		return hexDigits[d1] + hexDigits[d2];
	}
}
