/*
 * Lambda that fetches the AppViewModel from BaseApp's view-model provider each time it is invoked.
 */
package com.landalor.surveying.utils

import com.landalor.surveying.base.BaseApp
import com.landalor.surveying.date.AppViewModel

val AppViewModelInitializer:()-> AppViewModel = { (BaseApp.sInstance as BaseApp).appViewModelProvider.get(AppViewModel::class.java) }
