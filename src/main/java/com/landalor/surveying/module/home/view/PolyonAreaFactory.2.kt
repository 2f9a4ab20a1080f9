package com.landalor.surveying.module.home.view

import com.landalor.surveying.utils.PolyonArea

/**
 * Gives a new PolyonArea on every call; nothing is cached.
 */
object PolyonAreaFactory : () -> PolyonArea {
    override fun invoke(): PolyonArea {
        return PolyonArea()
    }
}
