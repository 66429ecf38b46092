/*
 * A linked list of Entity maps under its own type name.
 */
package com.zalbefen.xhttp.common;

import java.util.LinkedList;

public class ListEntity extends LinkedList<Entity> {
	private static final long serialVersionUID = 1L;

}
