/*
 * Empty class with no fields or methods.
 */
package com.qualaLia.entity;

public class OrderShop {
}
