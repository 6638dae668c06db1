/*
 * Immutable account record seen from a market, with the balance, the score and each role or status
 * flag held as an Int code.
 */
package com.qualaLia.entity

/**
 * None of the twelve values has a default, so every one must be passed, and data-class equality
 * compares all of them.
 */
data class MarketAdminBean(val balance: Double,
                           val expertStatus: Int,
                           val id: String,
                           val inviCodeStatus: Int,
                           val isAdmin: Int,
                           val isMember: Int,
                           val isRider: Int,
                           val score: Int,
                           val sex: Int,
                           val storekeeperStatus: Int,
                           val username: String,
                           val wokerStatus: Int)
