/*
 * Static helpers that convert MAC addresses between six raw bytes, twelve-digit hex strings and
 * colon-separated text, split comma-separated MAC lists into tokenizers, and copy a Hashtable's
 * keys into a one-column string array. The methods share no state and can be called in any order.
 */
package conversion;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Set;
import java.util.StringTokenizer;

public class convert {
	public static String macInBytesToString(byte[] mac) {
		String macStr="";
		if (mac!=null) {
			// Reads exactly the first six bytes, so an array shorter than six throws. A null array
			// gives an empty string.
			for (int i=0;i<6;i++)
				macStr = macStr + String.format("%02X", mac[i]); // hex format
		}
		return macStr;
	}
	public static byte[] macHexStringToByteArray(String s) {
	    int len = s.length();
	    byte[] data = new byte[len / 2];
	    // Each pair of hex digits becomes one byte, high digit first. An odd-length string throws
	    // when it reads the missing second digit.
	    for (int i = 0; i < len; i += 2) {
	        data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
	                             + Character.digit(s.charAt(i+1), 16));
	    }
	    return data;
	}
	public static StringTokenizer macStkToColonSeparatedString(StringTokenizer stk) {
		String output="";
		int cnt=stk.countTokens();
		String[] macStr=new String[cnt];
		String[] result=new String[cnt];
		Arrays.fill(result,"");
		for (int i=0;i<cnt;i++) {
			macStr[i]=stk.nextToken();
			// Drops the first and last character of each token, then cuts the next twelve
			// characters into six pairs. For example, "'001122AABBCC'" becomes
			// "00:11:22:AA:BB:CC".
			macStr[i]=macStr[i].substring(1, macStr[i].length()-1);
			for (int j=0;j<=5;j++) {
				result[i]+=macStr[i].substring(j*2, (j*2)+2);
				if (j<5)
					result[i]+=":";
			}
		}
		for (int i=0;i<cnt;i++) {
			output+=result[i];
			if (i<(cnt-1))
				output+=",";
		}
		return new StringTokenizer(output,",");
	}
	public static StringTokenizer macStringInQuotationsToStk(String data) {
		String dataForTokenizer=data.replace("'","");
		return new StringTokenizer(dataForTokenizer,",");
	}
	
	public static String[][] hashTableToArray(Hashtable hash) {
		String[][] a = new String[hash.size()][1];
		int i=0;
        // Casts the key set to Set<String>, so the keys must be Strings. Rows follow the
        // Hashtable's own iteration order.
        for (String key : (Set<String>) hash.keySet()) {
        	a[i][0] = key;
        	i++;
        }
		return a;
	}
}
