/*
 * Stand-in for the DEK library, which reaches the nodes of a coax network and is served by no
 * registry. Each simulated node is a properties file in the folder named by the system property
 * deklib.nodes (default stubs/nodes, read at each discover): its file name is the MAC in 12 hex
 * digits, its entries are the node's configuration layer.
 */
package deklib;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.Properties;

public class DekDevice {
	public byte[] mac;
	private File file;

	private DekDevice(File file) {
		this.file=file;
		mac=HexFormat.of().parseHex(file.getName());
	}

	/**
	 * The nodes of the folder, in file name order.
	 */
	public static List<DekDevice> discover() {
		List<DekDevice> devices=new ArrayList<DekDevice>();
		File[] files=new File(System.getProperty("deklib.nodes","stubs/nodes")).listFiles();
		if (files!=null) {
			Arrays.sort(files);
			for (File f : files) {
				if (f.getName().matches("[0-9A-Fa-f]{12}"))
					devices.add(new DekDevice(f));
			}
		}
		return devices;
	}

	public String getMacAsString() {
		return HexFormat.ofDelimiter(":").withUpperCase().formatHex(mac);
	}

	/**
	 * null when the node's file or the entry is missing.
	 */
	public DekParameter getParameter(String name) {
		Properties p=load();
		String value=(p==null?null:p.getProperty(name));
		return (value==null?null:new DekParameter(name,value));
	}

	/**
	 * Answers "OK", an error text for a parameter the node lacks, or null (no response) when the
	 * node's file is gone. The simulated nodes have no password, so it is not checked.
	 */
	public DekParameter setParameter(String password, String name, String value) {
		Properties p=load();
		if (p==null)
			return null;
		if (!p.containsKey(name))
			return new DekParameter(name,"ERROR: unknown parameter");
		p.setProperty(name,value);
		try (Writer w=new FileWriter(file)) {
			p.store(w,null);
		} catch (IOException e) {
			return null;
		}
		return new DekParameter(name,"OK");
	}

	private Properties load() {
		Properties p=new Properties();
		try (Reader r=new FileReader(file)) {
			p.load(r);
		} catch (IOException e) {
			return null;
		}
		return p;
	}
}
