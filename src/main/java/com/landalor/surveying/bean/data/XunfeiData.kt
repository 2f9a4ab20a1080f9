/*
 * Mutable six-field data holder; Kotlin generates equals, hashCode, toString, copy and componentN
 * for it.
 */
package com.landalor.surveying.bean.data

data class XunfeiData(var sst : String,
                           var id : String,
                           var score : Int,
                           var bos : String,
                           var eos : String,
                           var keyword : String)
