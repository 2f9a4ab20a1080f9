/*
 * Holds one permission-guide step as an image resource id and caption text.
 */
package com.landalor.surveying.ui.pop

data class PermissionBean(var drawableId: Int,var content: String)
