// Stand-in for the server's extension API: the server supplies the real one.
package com.compositesw.extension;

public class ParameterInfo {

	private String name;
	private int direction;

	// direction: 1 = input, 4 = output
	public ParameterInfo(String name, int type, int direction) {
		this.name = name;
		this.direction = direction;
	}

	public String getName() {
		return name;
	}

	public int getDirection() {
		return direction;
	}

}
