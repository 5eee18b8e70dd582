package com.elrotia.hlj.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * The date is delivered through PickerDateI. setPickerdate must be called before a date is chosen,
 * because onDateSet uses the listener without a null check.
 */
public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {
    private PickerDateI pickerdate;

    public PickerDateI getPickerdate() {
        return pickerdate;
    }

    public void setPickerdate(PickerDateI pickerdate) {
        this.pickerdate = pickerdate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    /**
     * The month arrives zero-based, so month 2 and day 5 give "Y-3-5 ". There is no zero padding,
     * and a trailing space is added.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Pass the chosen date on as "year-month-day "
        pickerdate.setSelectDate(year + "-" + (month + 1) + "-" + day + " ");
    }

    public interface PickerDateI {
        public void setSelectDate(String date);
    }
}
