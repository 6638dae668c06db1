/*
 * Wraps a single market identifier string, which stays empty until assigned.
 */
package com.qualaLia.entity

class FoodMarketId{
    //农贸市场标识
    var foodMarketId = ""
}
