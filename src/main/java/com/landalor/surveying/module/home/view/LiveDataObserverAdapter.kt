/*
 * Wraps a function taking a nullable value as a LiveData Observer. Equality and hash code come
 * from that function, so two adapters around the same function compare equal.
 */
package com.landalor.surveying.module.home.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate() = function

    override fun hashCode() = functionDelegate.hashCode()
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun onChanged(params: T) {
        function.invoke(params)
    }
}
