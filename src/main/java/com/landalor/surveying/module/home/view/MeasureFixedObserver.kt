/*
 * Wraps a one-argument function as a LiveData Observer that forwards every emitted value to it.
 */
package com.landalor.surveying.module.home.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MeasureFixedObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Two wrappers around the same function compare equal, because equality and hash code come
     * from the wrapped function.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: Any?) = function(value)
}
