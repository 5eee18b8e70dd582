// Stand-in for Android-PickerView's wheel item text (com.contrarywind): an item implementing it shows this text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
