/*
 * Adapts a one-argument function into a LiveData Observer that hands each emitted value to it.
 */
package com.landalor.surveying.module.home.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MeasureMapObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and hash code come from the wrapped function, so wrappers of one function count as
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: Any?) = function(value)
}
