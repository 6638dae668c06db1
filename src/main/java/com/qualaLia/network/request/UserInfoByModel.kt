/*
 * Holds two Int status values, wokerStatus and storekeeperStatus, each defaulting to 0.
 */
package com.qualaLia.network.request

class UserInfoByModel {
    var wokerStatus: Int = 0
    var storekeeperStatus: Int = 0
}
