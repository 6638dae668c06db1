/*
 * Empty view model that gives the news fragment a BaseVM subclass to bind.
 */
package com.qualaLia.module.news.vmodel

import com.cyrevan.base.base.BaseVM

class NewsVModel : BaseVM()
