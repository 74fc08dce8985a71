package network;

import deklib.DekDevice;

/**
 * A discovered node and its NodeName, null when it has none.
 */
public class NamedDekDevice {
	private DekDevice dekDevice;
	private String name;

	public NamedDekDevice(DekDevice dekDevice, String name) {
		this.dekDevice=dekDevice;
		this.name=name;
	}
	public DekDevice getDekDevice() {
		return dekDevice;
	}
	public String getName() {
		return name;
	}
}
