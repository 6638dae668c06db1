/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.qualaLia.http.request;

public class MeZxGBean {

}
