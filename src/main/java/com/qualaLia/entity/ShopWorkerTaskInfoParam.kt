/*
 * Wraps a single taskId string, which is empty until set.
 */
package com.qualaLia.entity

class ShopWorkerTaskInfoParam {
    var taskId:String = ""
}
