// Stand-in for RongCloud IMLib (not served here): the body of a message, encoded as JSON.
package io.rong.imlib.model;

public abstract class MessageContent {
    public abstract byte[] encode();
}
