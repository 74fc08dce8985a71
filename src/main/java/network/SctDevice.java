package network;

import deklib.DekDevice;
import deklib.DekParameter;

/**
 * The configuration layer of one node. Both calls return null when the node gives no answer.
 */
public class SctDevice {
	private DekDevice dekDevice;

	public SctDevice(DekDevice dekDevice) {
		this.dekDevice=dekDevice;
	}
	public DekParameter setConfiglayer(String password, String name, String value) {
		return dekDevice.setParameter(password, name, value);
	}
	public DekParameter getConfiglayer(String name) {
		return dekDevice.getParameter(name);
	}
}
