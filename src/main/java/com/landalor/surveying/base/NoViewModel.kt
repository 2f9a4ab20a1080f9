/*
 * A concrete BaseViewModel subclass that adds no members of its own.
 */
package com.landalor.surveying.base

class NoViewModel: BaseViewModel() {
}
