/*
 * Declares an empty public class with no members.
 */
package com.cyrevan.base.widget;

public class Test {
}
