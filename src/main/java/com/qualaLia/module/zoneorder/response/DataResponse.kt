/*
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
package com.qualaLia.module.zoneorder.response

class DataResponse(var status: Int = 0, var info: String? = null)
