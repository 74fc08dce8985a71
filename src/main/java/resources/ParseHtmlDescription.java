package resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parameter descriptions from parameters.html beside this class: a table row per parameter with
 * its name, its access (R/W or R) and its description.
 */
public class ParseHtmlDescription {
	private static final Pattern ROW=Pattern.compile("<tr>\\s*<td>(.*?)</td>\\s*<td>(.*?)</td>\\s*<td>(.*?)</td>\\s*</tr>",Pattern.DOTALL);
	/** name -> {access, description} */
	private static Map<String,String[]> rows=new HashMap<String,String[]>();
	static {
		try (InputStream in=ParseHtmlDescription.class.getResourceAsStream("parameters.html")) {
			Matcher m=ROW.matcher(new String(in.readAllBytes(),StandardCharsets.UTF_8));
			while (m.find())
				rows.put(m.group(1).trim(),new String[] {m.group(2).trim(),m.group(3).trim()});
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * A parameter that the file lacks is not editable.
	 */
	public static boolean isEditable(String parameter) {
		String[] row=rows.get(parameter);
		return row!=null && row[0].equals("R/W");
	}
	public static String getDescription(String parameter) {
		String[] row=rows.get(parameter);
		return (row==null?"No description for "+parameter+".":row[1]);
	}
}
