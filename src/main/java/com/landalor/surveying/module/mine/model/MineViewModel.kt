/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.landalor.surveying.module.mine.model

import com.landalor.surveying.base.BaseViewModel

class MineViewModel : BaseViewModel()
