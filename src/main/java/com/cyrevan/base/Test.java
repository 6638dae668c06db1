/*
 * Declares an empty public class with no members.
 */
package com.cyrevan.base;

public class Test {
}
