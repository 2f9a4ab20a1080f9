/*
 * Declares RemotePopView as an empty class with no members or behavior.
 */
package com.landalor.surveying.ui.pop

class RemotePopView
