/*
 * Stand-in for Android-PickerView's IPickerViewData (not served here): an option that gives the
 * text an OptionsPickerView shows for it (other options show their toString()).
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
