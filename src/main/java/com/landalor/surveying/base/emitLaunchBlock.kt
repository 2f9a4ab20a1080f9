/*
 * Emits the result of running block with coroutineScope as receiver; launchWithFlow calls it
 * inside its IO flow.
 */
package com.landalor.surveying.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<T>.emitLaunchBlock(
    block: suspend CoroutineScope.() -> T,
    coroutineScope: CoroutineScope
) {
    emit(block.invoke(coroutineScope))
}
