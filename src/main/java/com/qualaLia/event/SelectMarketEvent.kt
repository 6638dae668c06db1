/*
 * Wraps a MarketBean in the mutable params property, made fresh for each instance.
 */
package com.qualaLia.event

import com.qualaLia.entity.MarketBean

/**
 * 选择市场事件
 */

class SelectMarketEvent {

    var params = MarketBean()

}
