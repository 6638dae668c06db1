package com.qualaLia.event

/**
 * 更新工人任务
 */

class UpdateWorkerTaskEvent {

}
