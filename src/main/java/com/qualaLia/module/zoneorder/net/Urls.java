/*
 * Builds each address by appending a fixed path to HOST. API is the root that ZoneOrderHandler
 * puts before its paths, and the methods return the agreement page and four zone images.
 */
package com.qualaLia.module.zoneorder.net;

/** Addresses of the scenic-zone service: its API root, entry pictures and agreement page. */
public class Urls {
    public static final String HOST = "https://scenic.example/";
    public static final String API = HOST + "api/";

    public static String getServiceAgreement() {
        return HOST + "h5/agreement.html";
    }

    public static String getNearZone() {
        return HOST + "static/img/zone_near.png";
    }

    public static String getAllZone() {
        return HOST + "static/img/zone_all.png";
    }

    public static String getYearCardZone() {
        return HOST + "static/img/zone_year_card.png";
    }

    public static String getCardInstZone() {
        return HOST + "static/img/zone_card_instruction.png";
    }
}
