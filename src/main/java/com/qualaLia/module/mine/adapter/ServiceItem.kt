package com.qualaLia.module.mine.adapter

/**
 * 服务项
 */
class ServiceItem(
    val nameRes: Int,// 服务名称
    val logoRes: Int// 服务logo
) {
}
