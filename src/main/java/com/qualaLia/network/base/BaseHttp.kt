/*
 * Declares BaseHttp as an empty class with no members.
 */
package com.qualaLia.network.base

class BaseHttp
