/*
 * Exposes an array to the wheel as a DataSource: the item count is the array length, each label is
 * the element's toString(), and getSelectedIndex reports the stored maxLength.
 */
package com.renlafen.sleeptimer;

import com.renlafen.adapter.DataSource;

/**
 * The simple Array wheel adapter
 *
 * @param <T> the element type
 */
public final class ArrayWheelAdapter<T> implements DataSource
{
    private T[] items;

    private int maxLength;

    public ArrayWheelAdapter(final T[] items)
    {
        this(items, -1);
    }

    private ArrayWheelAdapter(final T[] items, final int maxLength)
    {
        this.items = items;
        this.maxLength = -1;
    }

    @Override
    public final int itemCount()
    {
        return this.items.length;
    }

    @Override
    public final String getLabel(final int index)
    {
        // An index outside the array yields null, and WheelView leaves that slot blank when it
        // builds its item text.
        if (index >= 0 && index < this.items.length)
        {
            return this.items[index].toString();
        }
        return null;
    }

    @Override
    public final int getSelectedIndex()
    {
        // Always -1 here. WheelView.getMaxTextLength only uses a positive value, so it falls back
        // to scanning the labels around the current item.
        return this.maxLength;
    }
}
