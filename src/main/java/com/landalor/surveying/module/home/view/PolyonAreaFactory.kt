/*
 * Private factory that returns a new PolyonArea instance on every call.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.utils.PolyonArea

/**
 * 计算多边形面积工具类
 */
private object PolyonAreaFactory : () -> PolyonArea {
    override fun invoke(): PolyonArea {
        return PolyonArea()
    }
}
