/*
 * Shared constants: a public array of five weight values and three coordinate-type names for the
 * BD09 and GCJ02 map coordinate systems.
 */
package com.qualaLia.service;

public class Utils {

	public static float[] EARTH_WEIGHT = { 0.1f, 0.2f, 0.4f, 0.6f, 0.8f };

	public static final String CoorType_BD09MC = "bd09";
	public static final String CoorType_BD09LL = "bd09ll";
	public static final String CoorType_GCJ02 = "gcj02";

}
