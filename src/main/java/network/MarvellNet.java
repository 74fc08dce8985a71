package network;

import deklib.DekDevice;
import deklib.DekParameter;

import java.util.ArrayList;
import java.util.List;

public class MarvellNet {
	/** Password of the nodes' configuration layer. */
	public static String cfgPassword="";

	/**
	 * The nodes on the coax network, each named by its NodeName parameter.
	 */
	public static List<NamedDekDevice> discover() {
		List<NamedDekDevice> nodes=new ArrayList<NamedDekDevice>();
		for (DekDevice d : DekDevice.discover()) {
			DekParameter name=d.getParameter("NodeName");
			nodes.add(new NamedDekDevice(d, (name==null?null:name.value)));
		}
		return nodes;
	}
}
