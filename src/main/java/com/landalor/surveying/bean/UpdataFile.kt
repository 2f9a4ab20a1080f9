package com.landalor.surveying.bean

/**
 *描述：app升级bean
 */
class UpdataFile(var fileName: String, var filePath: String)
