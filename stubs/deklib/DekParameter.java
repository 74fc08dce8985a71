/*
 * Stand-in for the DEK library, which reaches the nodes of a coax network and is served by no
 * registry: a parameter of a node's configuration layer, or a node's answer to a set.
 */
package deklib;

public class DekParameter {
	public String name;
	public String value;

	public DekParameter(String name, String value) {
		this.name=name;
		this.value=value;
	}
}
