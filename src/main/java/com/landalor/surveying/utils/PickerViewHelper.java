/*
 * Empty helper class with no members.
 */
package com.landalor.surveying.utils;

public class PickerViewHelper {
}
