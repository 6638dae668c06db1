/*
 * Encoding choices for a request; UTF8 is its only value.
 */
package com.ZalvoLix.entity;

public enum LReqEncode {
    UTF8
}
