/*
 * Wraps a plain function as a LiveData Observer that passes each changed value to that function.
 */
package com.landalor.surveying.module.home.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class HomeFragmentObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and the hash follow the wrapped function, so two adapters built from the same
     * function count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
