/*
 * The Gson target for the TICKET data object, holding one nullable string.
 */
package com.qualaLia.module.zoneorder.response

class TicketHistoryResponse {
    var ticketinfo: String? = null
}
