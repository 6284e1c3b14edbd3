/*
 * Supplies the wheel with the consecutive integers from minValue to maxValue inclusive. Each label
 * is formatted with the optional format string, or as a plain decimal when the format is null.
 * getSelectedIndex reports the widest label's length in characters, which WheelView uses to size
 * its items.
 */
package com.renlafen.sleeptimer;

import com.renlafen.adapter.DataSource;

/**
 * Numeric Wheel adapter.
 */
public final class NumericWheelAdapter implements DataSource
{
    /** The default max value */
    private static final int DEFAULT_MAX_VALUE = 9;

    /** The default min value */
    private static final int DEFAULT_MIN_VALUE = 0;

    /** The minimum value of item index */
    private int minValue;

    /** The maximum value of item index */
    private int maxValue;

    /** The format string */
    private String format;

    public NumericWheelAdapter()
    {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    public NumericWheelAdapter(final int minValue, final int maxValue)
    {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(final int minValue, final int maxValue, final String format)
    {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public final int itemCount()
    {
        // The range is inclusive, so 0..9 gives 10 items. maxValue equal to minValue - 1 gives 0.
        return (this.maxValue - this.minValue + 1);
    }

    @Override
    public final String getLabel(final int index)
    {
        // Indices outside 0..itemCount-1 give null, which WheelView treats as an empty slot.
        if (index < 0 || index >= this.itemCount())
        {
            return null;
        }
        
        // Example: minValue 5 and index 3 give 8, which format "%02d" renders as "08".
        int value = this.minValue + index;
        return this.format != null ? String.format(this.format, value) : Integer.toString(value);
    }
    
    @Override
    public final int getSelectedIndex()
    {
        // The width comes from the larger absolute bound. Example: min -12 and max 5 give "12",
        // length 2, and the negative minimum adds 1 for the minus sign, returning 3.
        int max = Math.max(Math.abs(this.maxValue), Math.abs(this.minValue));
        int maxlength = Integer.toString(max).length(); // account for negative sign
        if (this.minValue < 0)
        {
            maxlength += 1;
        }
        return maxlength;
    }
}
