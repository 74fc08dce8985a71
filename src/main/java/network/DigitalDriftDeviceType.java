package network;

import conversion.convert;

/**
 * Node types by MAC prefix, in the hex form of convert.macInBytesToString.
 */
public enum DigitalDriftDeviceType {
	ADAPTER("02DD01","ADP"),
	BRIDGE("02DD02","BRG"),
	UNKNOWN("","?");

	private String macPrefix;
	private String code;

	DigitalDriftDeviceType(String macPrefix, String code) {
		this.macPrefix=macPrefix;
		this.code=code;
	}
	public static DigitalDriftDeviceType lookupByMacAddress(byte[] mac) {
		String macStr=convert.macInBytesToString(mac);
		// UNKNOWN comes last and its empty prefix matches every MAC.
		for (DigitalDriftDeviceType type : values()) {
			if (macStr.startsWith(type.macPrefix))
				return type;
		}
		return UNKNOWN;
	}
	public String getCode() {
		return code;
	}
}
