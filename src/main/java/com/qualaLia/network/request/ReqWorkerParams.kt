/*
 * The constructor defaults both type and sequence to 0, so callers may omit either.
 */
package com.qualaLia.network.request

class ReqWorkerParams(var type: Int = 0, var sequence: Long = 0)
