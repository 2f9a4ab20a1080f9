/*
 * Runs block with coroutineScope as receiver and emits its one result; a thrown exception skips
 * the emit.
 */
package com.landalor.surveying.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<T>.emitFunctionBlock(
    block: suspend CoroutineScope.() -> T,
    coroutineScope: CoroutineScope
) {
    emit(block.invoke(coroutineScope))
}
