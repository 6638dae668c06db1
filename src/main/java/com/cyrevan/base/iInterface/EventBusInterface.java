/*
 * Empty marker interface with no methods; it only tags the types that implement it.
 */
package com.cyrevan.base.iInterface;

public interface EventBusInterface {
}
