/*
 * Carries one mutable integer height, which stays zero until it is assigned.
 */
package com.qualaLia.event

class WebHeightEvent {

    var height = 0

}
