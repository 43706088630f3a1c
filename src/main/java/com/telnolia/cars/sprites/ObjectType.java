/*
 * Two object kinds, each returning a label string from toString rather than its constant name.
 */
package com.telnolia.cars.sprites;

public enum ObjectType {
	POSITIVE("POSITIVE_OBJ"), NEGATIVE("NEGATIVE_OBJ");
	
	String name;

	private ObjectType(String name) {
		this.name = name;
	}
	
	@Override
	public String toString() {
		return name;
	}
}
