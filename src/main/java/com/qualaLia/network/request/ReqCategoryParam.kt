/*
 * Holds one categoryPId string given to the constructor.
 */
package com.qualaLia.network.request

class ReqCategoryParam(categoryPId :String){

    var categoryPId : String = categoryPId


}
