/*
 * Carries one mutable unread count, which starts at zero.
 */
package com.qualaLia.event

class UnReadEvent {

    var unReadCount = 0

}
