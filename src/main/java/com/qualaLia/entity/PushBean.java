/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.qualaLia.entity;

import java.io.Serializable;

public class PushBean implements Serializable {
}
