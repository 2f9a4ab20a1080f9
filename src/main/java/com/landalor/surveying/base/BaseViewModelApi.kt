package com.landalor.surveying.base

import com.landalor.surveying.base.http.HttpManager

/**
 * 获取 api (by lazy)
 */
val api by lazy { HttpManager.api }
