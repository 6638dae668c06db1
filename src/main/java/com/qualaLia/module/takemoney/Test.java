/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualaLia.module.takemoney;

public class Test {

}
