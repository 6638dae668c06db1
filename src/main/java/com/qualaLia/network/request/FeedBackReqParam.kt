/*
 * Holds the content string passed to the constructor as a mutable property.
 */
package com.qualaLia.network.request

class FeedBackReqParam(content: String) {

    var content = content
}
