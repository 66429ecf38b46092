/*
 * A string-to-string hash map under its own type name.
 */
package com.zalbefen.xhttp.common;

import java.util.HashMap;

public class Entity extends HashMap<String, String> {
	private static final long serialVersionUID = 1L;
	
}
