/*
 * Checks that access and descriptions come from the HTML parameter table, and that an unknown name
 * is read-only and gets the fallback sentence.
 */
package resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ParseHtmlDescriptionTest {
	@Test
	void accessAndDescriptionComeFromTheHtmlTable() {
		assertTrue(ParseHtmlDescription.isEditable("Channel"));
		assertEquals("Coax channel of the node, in MHz.", ParseHtmlDescription.getDescription("Channel"));
		assertFalse(ParseHtmlDescription.isEditable("FirmwareVersion"));
		assertEquals("Version of the node's firmware.", ParseHtmlDescription.getDescription("FirmwareVersion"));
		// A name missing from the table is read-only, and its description is built from the name.
		assertFalse(ParseHtmlDescription.isEditable("Unknown"));
		assertEquals("No description for Unknown.", ParseHtmlDescription.getDescription("Unknown"));
	}
}
