/*
 * Gson type token carrying the MarkData type for generic JSON parsing.
 */
package com.landalor.surveying.ui.map

import com.google.gson.reflect.TypeToken
import com.landalor.surveying.bean.data.MarkData

class MarkDataTypeToken() : TypeToken<MarkData>()
