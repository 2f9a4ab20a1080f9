/*
 * Groups a user id with its Room-stored records; online defaults to true.
 */
package com.landalor.surveying.bean.data

import com.landalor.surveying.room.entity.RecordsRoom

data class OffLineRbq(var userId: String,
                      var online: Boolean = true,var records:List<RecordsRoom>)
