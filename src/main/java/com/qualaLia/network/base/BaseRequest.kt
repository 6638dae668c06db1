/*
 * Wraps a request payload as param, alongside a new BaseData in base.
 */
package com.qualaLia.network.base

import com.garrefen.data.BaseData

class BaseRequest<T>() {

    var param                   :   T?   =null
    var base                    :   BaseData = BaseData()

}
