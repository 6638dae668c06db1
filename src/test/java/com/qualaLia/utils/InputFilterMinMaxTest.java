package com.qualaLia.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The price field of the publish-goods form keeps two decimals and stays within its range. */
@RunWith(RobolectricTestRunner.class)
public class InputFilterMinMaxTest {

    private EditText priceField() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.setFilters(new InputFilter[]{new InputFilterMinMax(0, Integer.MAX_VALUE, 2)});
        return et;
    }

    @Test
    public void priceKeepsTwoDecimals() {
        EditText et = priceField();
        for (char c : "12.345".toCharArray()) {
            et.getText().insert(et.getText().length(), String.valueOf(c));
        }
        assertEquals("12.34", et.getText().toString());
    }

    @Test
    public void minimumAboveNineTakesItsFirstDigit() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.setFilters(new InputFilter[]{new InputFilterMinMax(10, 100, 0)});
        for (char c : "15".toCharArray()) {
            et.getText().insert(et.getText().length(), String.valueOf(c));
        }
        assertEquals("15", et.getText().toString());
    }

    @Test
    public void leadingDotBecomesZeroDot() {
        EditText et = priceField();
        et.getText().insert(0, ".");
        assertEquals("0.", et.getText().toString());
    }
}
