/*
 * Callback that receives UpdataFile entries built from chosen or remaining images.
 */
package com.landalor.surveying.ui.image

import com.landalor.surveying.bean.UpdataFile

interface onClickImageListenter {
    fun onImage(l:List<UpdataFile>)
}
