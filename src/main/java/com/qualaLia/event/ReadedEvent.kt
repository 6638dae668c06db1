/*
 * Carries one mutable unread count, which starts at zero.
 */
package com.qualaLia.event

class ReadedEvent {
    var unReadCount = 0
}
