package com.qualaLia.event

/**
 * 更新app
 */
class UpdateAppEvent {
}
