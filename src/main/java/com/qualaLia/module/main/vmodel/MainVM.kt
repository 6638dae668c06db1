/*
 * Empty view model for the main module, using only BaseVM behaviour.
 */
package com.qualaLia.module.main.vmodel

import com.cyrevan.base.base.BaseVM

class MainVM : BaseVM()
