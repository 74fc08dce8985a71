/*
 * Checks the conversion helpers: MAC bytes to hex text and back, quoted MAC lists to tokens, and a
 * hashtable to an array of rows.
 */
package conversion;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.Hashtable;
import java.util.StringTokenizer;

import org.junit.jupiter.api.Test;

class convertTest {
	@Test
	void macBytesAndHexConvertBothWays() {
		byte[] mac = {0x02, (byte) 0xDD, 0x01, 0x0A, (byte) 0xB1, (byte) 0xFF};
		assertEquals("02DD010AB1FF", convert.macInBytesToString(mac));
		// A null MAC gives an empty string rather than an exception.
		assertEquals("", convert.macInBytesToString(null));
		// Mixed-case hex parses to the same six bytes.
		assertArrayEquals(mac, convert.macHexStringToByteArray("02dd010Ab1FF"));
	}

	@Test
	void quotedMacListBecomesColonSeparatedTokens() {
		StringTokenizer stk = convert.macStringInQuotationsToStk("'AABBCCDDEEFF','001122334455'");
		assertEquals(2, stk.countTokens());
		assertEquals("AABBCCDDEEFF", stk.nextToken());
		// The input is split on commas, and each quoted 12-digit MAC comes back as six
		// colon-separated byte pairs.
		StringTokenizer colons = convert.macStkToColonSeparatedString(new StringTokenizer("'AABBCCDDEEFF','001122334455'", ","));
		assertEquals("AA:BB:CC:DD:EE:FF", colons.nextToken());
		assertEquals("00:11:22:33:44:55", colons.nextToken());
	}

	@Test
	void hashTableToArrayGivesOneRowPerKey() {
		Hashtable<String, String> hash = new Hashtable<String, String>();
		hash.put("Channel", "1200");
		hash.put("NodeName", "Kitchen");
		String[][] rows = convert.hashTableToArray(hash);
		assertEquals(2, rows.length);
		// Row order follows the hashtable's key enumeration, not insertion order, so the test
		// compares against keys() rather than fixed names.
		assertEquals(Collections.list(hash.keys()).get(0), rows[0][0]);
		assertEquals(Collections.list(hash.keys()).get(1), rows[1][0]);
	}
}
