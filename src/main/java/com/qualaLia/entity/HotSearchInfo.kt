/*
 * Holds one hot-search entry: a keyword and its sequence, both stored as strings.
 */
package com.qualaLia.entity

class HotSearchInfo {
    var sequence = ""
    var keyWord = ""
}
