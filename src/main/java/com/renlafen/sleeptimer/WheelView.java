package com.renlafen.sleeptimer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.renlafen.adapter.DataSource;
import com.renlafen.common.AppState;

import java.util.LinkedList;
import java.util.List;

/**
 * Numeric wheel view.
 * 
 */
public class WheelView extends View
{
    /** Space reserved around the items */
    private static final int ITEM_OFFSET = 20;
    /** Additional items height (is added to standard text item height) */
    private static final int ADDITIONAL_ITEM_HEIGHT = 20;
    /** Text size */
    private static final int TEXT_SIZE = 50;
    /** Top and bottom shadows colors */
    private static final int[] shadowColors = new int[] { 0xFF111111, 0x00AAAAAA, 0x00AAAAAA };
    /** Vertical offset of the drawn items */
    private static final int VERTICAL_OFFSET = 7;
    /** left and right padding value */
    private static final int PADDING = 10;
    /** Space between the items and the label */
    private static final int LABEL_OFFSET = 8;
    /** Handler message that continues scrolling */
    private static final int MESSAGE_SCROLL = 0;
    /** Handler message that aligns the wheel to an item */
    private static final int MESSAGE_JUSTIFY = 1;
    
	// Scrolling
	boolean scrolling;
    int scrollStartOffset;
    int scrollOffset;
    Scroller scroller;
    /** scrolling duration */
    private static final int SCROLLING_DURATION = 400;
    /** minimum velocity value */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;
    /** Current value & label text color */
    private static final int VALUE_TEXT_COLOR = 0xF0FF0000;
    /** Items text color */
    private static final int ITEMS_TEXT_COLOR = 0xFF000000;

    DataSource adapter = null;
	int currentItem = 0;
    /** Wheel value change listeners */
	private List<OnWheelChangedListener> changeListeners = new LinkedList<OnWheelChangedListener>();
    /** Wheel scrolling listeners */
    private List<OnWheelScrollListener> scrollListeners = new LinkedList<OnWheelScrollListener>();
	private Drawable centerDrawable;
	private GestureDetector gestureDetector;

	// Layouts
	/** item dimension */
	private int itemWidth = 0, labelWidth = 0;
	private int visibleItems = 5;
	private int itemHeight = 0;
    /** Cyclic flag */
    boolean cyclic = false;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
	private String label;
	// Text paints
	private TextPaint itemPaint;
	private TextPaint valuePaint;
	private StaticLayout itemsLayout;
	private StaticLayout labelLayout;
	private StaticLayout currentLayout;

    /** Gesture listener */
    private GestureDetector.SimpleOnGestureListener gestureListener = new WheelGestureListener(this);
    Handler handler = new WheelScrollHandler(this);

    // Constructors
    public WheelView(final Context context)
    {
        super(context);
        init(context);
    }

    public WheelView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public WheelView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Initializes class data
     * 
     * @param context
     *            the context
     */
    private void init(final Context context)
    {
        this.gestureDetector = new GestureDetector(context, this.gestureListener);
        this.gestureDetector.setIsLongpressEnabled(false);
        this.scroller = new Scroller(context);
    }

    /**
     * Measures view size
     * 
     * @param width
     *            the width
     * @param mode
     *            the measure mode
     */
    private int measureWidth(final int width, final int mode)
    {
        // init paints
        if (this.itemPaint == null)
        {
            this.itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
            this.itemPaint.setTextSize(TEXT_SIZE);
            // When both AppState values reach these thresholds, the text size goes from 50 to 80.
            // Every width and height measured later depends on this choice.
            if (AppState.pendingSnoozeId >= 1800 && AppState.pendingAlarmId >= 1080)
            {
                this.itemPaint.setTextSize(80);
            }
        }
        
        if (this.valuePaint == null)
        {
            this.valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG | Paint.DITHER_FLAG);
            this.valuePaint.setTextSize(TEXT_SIZE);
            if (AppState.pendingSnoozeId >= 1800 && AppState.pendingAlarmId >= 1080)
            {
                this.valuePaint.setTextSize(80);
            }
            this.valuePaint.setShadowLayer(0.1f, 0.0f, 0.1f, 0xFFC0C0C0);
        }
        
        if (this.centerDrawable == null)
        {
            this.centerDrawable = getContext().getResources().getDrawable(R.drawable.wheel_val);
        }
        
        if (this.topShadow == null)
        {
            this.topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
        }
        
        if (this.bottomShadow == null)
        {
            this.bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
        }
        
        // The background resource is set again on every measure pass.
        this.setBackgroundResource(R.drawable.wheel_bg);
        
        // determine the width of the item
        final int maxLength = getMaxTextLength();
        // The width comes from the width of the digit "0". Example: maxLength 2 and "0" measuring
        // 28.3px gives 2 * 29 = 58, then 68 after PADDING.
        if (maxLength > 0)
        {
            final float textWidth = Layout.getDesiredWidth("0", this.itemPaint);
            this.itemWidth = (int)(maxLength * FloatMath.ceil(textWidth));
        }
        else
        {
            this.itemWidth = 0;
        }
        this.itemWidth += PADDING;
        
        // determine the width of the label
        this.labelWidth = 0;
        if (this.label != null && this.label.length() > 0)
        {
            this.labelWidth = (int)FloatMath.ceil(Layout.getDesiredWidth(this.label, this.valuePaint));
        }
        
        // add the item size to the total
        boolean recalculate = false;
        int totalWidth;
        // EXACTLY takes the parent's width as it is. The item and label widths are then fitted
        // into it below.
        if (mode == MeasureSpec.EXACTLY)
        {
            totalWidth = width;
            recalculate = true;
        }
        else
        {
            // Example: item 68 plus label 40 plus ITEM_OFFSET 20 plus LABEL_OFFSET 8 gives 136.
            totalWidth = this.itemWidth + this.labelWidth + ITEM_OFFSET;
            if (this.labelWidth > 0)
            {
                totalWidth += LABEL_OFFSET;
            }
            totalWidth = Math.max(totalWidth, getSuggestedMinimumWidth());
            
            if (mode == MeasureSpec.AT_MOST && width < totalWidth)
            {
                totalWidth = width;
                recalculate = true;
            }
        }
        
        // Re-measure if the size of the item not fit into the specified width
        if (recalculate)
        {
            // Remove the label offset and the padding from the available width
            int pureWidth = width - LABEL_OFFSET - ITEM_OFFSET;
            // If the offsets leave no space, both widths become 0. When the label width is 0, the
            // item width then becomes pureWidth + LABEL_OFFSET.
            if (pureWidth <= 0)
            {
                this.labelWidth = 0;
                this.itemWidth = 0;
            }
            
            if (this.labelWidth > 0)
            {
                // Split the available width proportionally between items and label
                this.itemWidth = (int)((double)this.itemWidth * pureWidth / (this.itemWidth + this.labelWidth));
                this.labelWidth = pureWidth - this.itemWidth;
            }
            else
            {
                this.itemWidth = pureWidth + LABEL_OFFSET;
            }
        }
        
        // Create layouts based on the computed size. The item layout width is treated differently than the
        // label width as the item is aligned to the right and the label on the left of each edge
        if (this.itemWidth > 0)
        {
            createLayouts(this.itemWidth, this.labelWidth);
        }
        
        return totalWidth;
    }

    /**
     * Returns text item by index
     * 
     * @param index
     *            the item index
     * @return the item or null
     */
    private String getItemText(final int index)
    {
        String text = null;
        if (this.adapter != null && this.adapter.itemCount() != 0)
        {
            final int itemCount = this.adapter.itemCount();
            
            // A cyclic wheel wraps any index, so with 10 items -3 becomes 7 and 12 becomes 2. A
            // wheel that is not cyclic returns null outside 0..count-1, which leaves that line
            // blank.
            if (index >= 0 && index < itemCount || this.cyclic)
            {
                int bounded = index;
                while (bounded < 0)
                {
                    bounded = itemCount + bounded;
                }
                
                bounded = bounded % itemCount;
                text = this.adapter.getLabel(bounded);
            }
        }
        return text;
    }

    /**
     * Returns the max length
     * 
     * @return the max number of characters among the wheel items
     */
    private int getMaxTextLength()
    {
    	DataSource adapter = getAdapter();
        if (adapter == null)
        {
            return 0;
        }
        
        // A positive getSelectedIndex() is taken as the width in characters. Only when it is 0 or
        // less are the labels around the current item scanned.
        int adapterLength = adapter.getSelectedIndex();
        if (adapterLength > 0)
        {
            return adapterLength;
        }
        
        String maxText = null;
        final int addItems = this.visibleItems / 2;
        for (int i = Math.max(this.currentItem - addItems, 0); i < Math.min(this.currentItem + this.visibleItems, adapter.itemCount()); i++)
        {
            final String text = adapter.getLabel(i);
            if (text != null && (maxText == null || maxText.length() < text.length()))
            {
                maxText = text;
            }
        }
        return maxText != null ? maxText.length() : 0;
    }

    /**
     * Builds a string with wheel items, separated with line breaks
     * 
     * @param clicked
     *            whether the current item is included
     * @return the items text
     */
    private String buildItemsText(boolean clicked)
    {
        final StringBuilder itemsText = new StringBuilder();
        final int addItems = this.visibleItems / 2 + 1;
        
        for (int i = this.currentItem - addItems; i <= this.currentItem + addItems; i++)
        {
            if (clicked || i != this.currentItem)
            {
                final String text = getItemText(i);
                if (text != null)
                {
                    itemsText.append(text);
                }
            }
            if (i < this.currentItem + addItems)
            {
                itemsText.append("\n");
            }
        }
        
        return itemsText.toString();
    }

    /**
     * Computes a desired height for a given MeasureSpec.
     */
    private int measureHeight()
    {
        
        // Restrict layout height to the current available space
        final int nonTextHeight = ITEM_OFFSET + 2 * VERTICAL_OFFSET;
        // Treat the layout to occupy the whole available height if unspecified
        int desiredHeight = this.itemsLayout == null ? 0 : Math.max(getItemHeight() * this.visibleItems - nonTextHeight, getSuggestedMinimumHeight());
        return desiredHeight;
    }

    /**
     * Returns the maximum item height of wheel
     * 
     * @return the item height
     */
    final int getItemHeight()
    {
        // The height is cached once a layout with at least 3 lines gives the line pitch. Before
        // that, the view height divided by visibleItems is used and nothing is stored.
        if (this.itemHeight != 0)
        {
            return this.itemHeight;
        }
        else if (this.itemsLayout != null && this.itemsLayout.getLineCount() > 2)
        {
            this.itemHeight = this.itemsLayout.getLineTop(2) - this.itemsLayout.getLineTop(1);
            return this.itemHeight;
        }
        
        return getHeight() / this.visibleItems;
    }

    /**
     * Creates item layouts if necessary
     * 
     * @param itemWidth
     *            the item width
     * @param labelWidth
     *            the label width
     */
    private void createLayouts(final int itemWidth, final int labelWidth)
    {
        // A layout is rebuilt only if it is missing or wider than needed. A narrower one is
        // widened in place. ALIGN_OPPOSITE pushes the text toward the label when there is one.
        if (this.itemsLayout == null || this.itemsLayout.getWidth() > itemWidth)
        {
            // Element translation
            this.itemsLayout = new StaticLayout(buildItemsText(this.scrolling), this.itemPaint, itemWidth, labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1, ADDITIONAL_ITEM_HEIGHT, false);
        }
        else
        {
            this.itemsLayout.increaseWidthTo(itemWidth);
        }
        
        // While scrolling, the current item is drawn inside itemsLayout. currentLayout is dropped
        // so the value is not drawn twice.
        if (!this.scrolling && (this.currentLayout == null || this.currentLayout.getWidth() > itemWidth))
        {
            // Value translation
            String text = getAdapter() != null ? getAdapter().getLabel(this.currentItem) : null;
            if (text == null)
            {
                text = "";
            }
            this.currentLayout = new StaticLayout(text, this.valuePaint, itemWidth, labelWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER, 1, ADDITIONAL_ITEM_HEIGHT, false);
        }
        else
        {
            if (this.scrolling)
            {
                this.currentLayout = null;
            }
            else
            {
                this.currentLayout.increaseWidthTo(itemWidth);
            }
        }
        
        if (labelWidth > 0)
        {
            if (this.labelLayout == null || this.labelLayout.getWidth() > labelWidth)
            {
                // Label translation
                this.labelLayout = new StaticLayout(this.label, this.valuePaint, labelWidth, Layout.Alignment.ALIGN_NORMAL, 1, ADDITIONAL_ITEM_HEIGHT, false);
            }
            else
            {
                this.labelLayout.increaseWidthTo(labelWidth);
            }
        }
    }

    /**
     * Sets the adapter for calculating view dimensions
     * 
     * @param adapter
     *            the data adapter
     */
    public void setAdapter(final DataSource adapter)
    {
        this.adapter = adapter;
        // Layouts built from the old adapter's labels are thrown away. The scroll offset is also
        // reset.
        clearLayouts();
        invalidate();
    }

    /**
     * Clears item layouts resources to recreate them later
     */
    private void clearLayouts()
    {
        this.itemsLayout = null;
        this.currentLayout = null;
        // Any caller that still needs the offset must read it before calling this.
        this.scrollOffset = 0;
    }

    /**
     * Adds wheel changing listener
     * 
     * @param listener
     *            the listener
     */
    public final void addChangeListener(final OnWheelChangedListener listener)
    {
        this.changeListeners.add(listener);
    }

    /**
     * Adds wheel scrolling listener
     * 
     * @param listener
     *            the listener
     */
    public final void addScrollListener(final OnWheelScrollListener listener)
    {
        this.scrollListeners.add(listener);
    }

    /**
     * Returns the adapter currently used to create the wheel
     * 
     * @return the adapter
     */
    public DataSource getAdapter()
    {
        return this.adapter;
    }

    /**
     * Returns the current item
     * 
     * @return the current item index
     */
    public int getCurrentItem()
    {
    	return this.currentItem;
    }

    /**
     * Returns the label used to label the numerical entries on the wheel.
     * 
     * @return the label
     */
    public String getLabel()
    {
        return this.label;
    }

    /**
     * Returns the number of visible items on the wheel. The default value is 5.
     * 
     * @return the nuber of visible items
     */
    public int getVisibleItems()
    {
        return this.visibleItems;
    }

    @Override
    protected void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        
        if (this.itemsLayout == null)
        {
            // Nothing was measured yet, so the current width is measured now. That call also
            // builds the layouts.
            if (this.itemWidth == 0)
            {
                measureWidth(getWidth(), MeasureSpec.EXACTLY);
            }
            else
            {
                createLayouts(this.itemWidth, this.labelWidth);
            }
        }
        
        if (this.itemWidth > 0)
        {
            canvas.save();
            // Translate the current item depending on the current drawer state
            canvas.translate(PADDING, -VERTICAL_OFFSET);
            canvas.save();
            // Draw the values
            canvas.translate(0, -this.itemsLayout.getLineTop(1) + this.scrollOffset);
            this.itemPaint.setColor(ITEMS_TEXT_COLOR);
            this.itemPaint.drawableState = getDrawableState();
            this.itemsLayout.draw(canvas);
            canvas.restore();
            // Draw the current value
            this.valuePaint.setColor(VALUE_TEXT_COLOR);
            this.valuePaint.drawableState = getDrawableState();
            final Rect bounds = new Rect();
            this.itemsLayout.getLineBounds(this.visibleItems / 2, bounds);
            // label
            if (this.labelLayout != null)
            {
                canvas.save();
                canvas.translate(this.itemsLayout.getWidth() + LABEL_OFFSET, bounds.top);
                this.labelLayout.draw(canvas);
                canvas.restore();
            }
            
            // current draw
            if (this.currentLayout != null)
            {
                canvas.save();
                canvas.translate(0, bounds.top + this.scrollOffset);
                this.currentLayout.draw(canvas);
                canvas.restore();
            }
            canvas.restore();
        }
        
        // Draw the center drawable
        int offset = getHeight() / 2;
        int height = getItemHeight() / 2;
        this.centerDrawable.setBounds(0, offset - height, getWidth(), offset + height);
        this.centerDrawable.draw(canvas);
        
        // Draw the top and bottom shadows
        this.topShadow.setBounds(0, 0, getWidth(), getHeight() / this.visibleItems);
        this.topShadow.draw(canvas);
        this.bottomShadow.setBounds(0, getHeight() - getHeight() / this.visibleItems, getWidth(), getHeight());
        this.bottomShadow.draw(canvas);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        
        int height = heightSize;
        
        // Width must be measured before height: measureWidth creates itemsLayout, and
        // measureHeight returns 0 without it.
        final int width = measureWidth(widthSize, widthMode);
        if (heightMode != MeasureSpec.EXACTLY)
        {
            height = measureHeight();
            if (heightMode == MeasureSpec.AT_MOST)
            {
                height = Math.min(height, heightSize);
            }
        }
        
        setMeasuredDimension(width, height);
    }

    /**
     * Scrolls the wheel by the given distance and updates the current item
     * 
     * @param view
     *            the wheel to scroll
     * @param delta
     *            the scrolling value
     */
    static void doScroll(final WheelView view, final int delta)
    {
        // The offset is in pixels. A positive offset moves to earlier items. Example with
        // itemHeight 70: offset 150 gives count 2, pos = currentItem - 2, and a remaining offset
        // of 10.
        view.scrollOffset += delta;
        
        int count = view.scrollOffset / view.getItemHeight();
        int pos = view.currentItem - count;
        if (view.cyclic && view.adapter.itemCount() > 0)
        {
            // fix position by rotating
            while (pos < 0)
            {
                pos += view.adapter.itemCount();
            }
            pos %= view.adapter.itemCount();
        }
        else if (view.scrolling)
        {
            if (pos < 0)
            {
                count = view.currentItem;
                pos = 0;
            }
            else if (pos >= view.adapter.itemCount())
            {
                count = view.currentItem - view.adapter.itemCount() + 1;
                pos = view.adapter.itemCount() - 1;
            }
        }
        else
        {
            // fix position
            pos = Math.min(Math.max(pos, 0), view.adapter.itemCount() - 1);
        }
        
        // Saved here because updateCurrentItem calls clearLayouts, which sets scrollOffset back to
        // 0.
        int offset = view.scrollOffset;
        if (pos != view.currentItem)
        {
            view.updateCurrentItem(pos, false);
        }
        else
        {
            view.invalidate();
        }
        
        // update offset
        view.scrollOffset = offset - count * view.getItemHeight();
        // An offset larger than the view height is folded back to between one and two view
        // heights.
        if (view.scrollOffset > view.getHeight())
        {
            view.scrollOffset = view.scrollOffset % view.getHeight() + view.getHeight();
        }
    }

    /**
     * Schedules the next scrolling step; the second argument is not used
     * 
     * @param view
     *            the wheel to scroll
     * @param unused
     *            ignored
     */
    static void scheduleScroll(final WheelView view, final int unused)
    {
        // Any scroll or justify message still pending is replaced by this one.
        view.setNextMessage(MESSAGE_SCROLL);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        DataSource adapter = getAdapter();
        if (adapter == null)
        {
            // Always returns true so the view keeps getting the rest of the gesture. Without an
            // adapter, touches are consumed and ignored.
            return true;
        }
        
        // A release that the gesture detector did not consume snaps the wheel to an item.
        if (!this.gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP)
        {
            scrollToNearestItem();
        }
        
        return true;
    }

    /**
     * Scrolls the wheel to the nearest item and/or stops the scrolling.
     * This is called after the user stops touching the view.
     */
    final void scrollToNearestItem()
    {
    	if (this.adapter != null)
    	{
	        this.scrollStartOffset = 0;
	        
	        // If we have a non-zero scroll offset, scroll to the nearest item.
	        
	        int offset = this.scrollOffset;
	        int itemHeight = getItemHeight();
	        
	        boolean limit = (offset > 0) ? this.currentItem < this.adapter.itemCount() : this.currentItem > 0;
	        // Past half an item, the target becomes the neighbouring item, with one extra pixel.
	        // Example with itemHeight 70: offset 40 becomes 40 - 71 = -31.
	        if ((this.cyclic || limit) && Math.abs((float)offset) > (float)itemHeight / 2)
	        {
	            if (offset < 0)
	            {
	                offset += itemHeight + MIN_DELTA_FOR_SCROLLING;
	            }
	            else
	            {
	                offset -= itemHeight + MIN_DELTA_FOR_SCROLLING;
	            }
	        }
	        
	        // Only a distance over one pixel is animated. A smaller one ends scrolling at once.
	        if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING)
	        {
	            this.scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
	            setNextMessage(MESSAGE_JUSTIFY);
	        }
	        else
	        {
	        	stopScrolling();
	        }
    	}
    }

    /**
     * Cancels all messages
     */
    final void cancelMessages()
    {
        this.handler.removeMessages(MESSAGE_SCROLL);
        this.handler.removeMessages(MESSAGE_JUSTIFY);
    }

    /**
     * Set the the specified scrolling interpolator 
     * @param interpolator the interpolator
     */
    public void setInterpolator(Interpolator interpolator)
    {
    	// Any scroll in progress is stopped, because the new Scroller has no knowledge of it.
    	this.scroller.forceFinished(true);
    	this.scroller = new Scroller(getContext(), interpolator);
    }

    /**
     * Sets the current item
     * 
     * @param index
     *            the item index
     */
	public void setCurrentItem(int index)
	{
		updateCurrentItem(index, false);
	}

    /**
     * Sets the cyclic wheel flag. default false
     * 
     * @param wheelCyclic
     *            the cycled flag true for cycle
     */
    public void setCyclic(final boolean wheelCyclic)
    {
        this.cyclic = wheelCyclic;
        
        invalidate();
        // Wrapping changes which labels appear at the ends, so the layouts must be rebuilt.
        clearLayouts();
    }

    /**
     * Sets the label for the current wheel.
     * 
     * @param newLabel
     *            the text to set
     */
    public void setLabel(final String newLabel)
    {
        if (this.label == null || !this.label.equals(newLabel))
        {
        	this.label = newLabel;
        	this.labelLayout = null;
        	invalidate();
        }
    }

    /**
     * Sets the the number of visible items.<br>
     * Must be an odd number
     * 
     * @param count
     *            the items visible count
     */
    public void setVisibleItems(final int count)
    {
        this.visibleItems = count;
        invalidate();
    }

    private void updateCurrentItem(final int index, boolean scroll)
    {
    	// Does nothing with a missing or empty adapter. An index out of range is ignored unless
    	// the wheel is cyclic, in which case it wraps.
    	if (this.adapter == null || this.adapter.itemCount() == 0)
    	{
    		return;
    	}
    	
    	int pos = index;
    	if (pos < 0 || pos >= this.adapter.itemCount())
    	{
    		if (this.cyclic)
    		{
    			while (pos < 0)
    			{
    				pos = pos + this.adapter.itemCount();
    			}
    			pos = pos % this.adapter.itemCount();
    		}
    		else
    		{
    			return;
    		}
    	}
    	
    	// Listeners hear only real changes, with the old and new index.
    	if (pos != this.currentItem)
    	{
    		clearLayouts();
    		int old = this.currentItem;
    		this.currentItem = pos;
    		for (OnWheelChangedListener cl : this.changeListeners)
    		{
    			cl.onChanged(this, old, this.currentItem);
    		}
    		invalidate();
    	}
    }

    final void notifyScrollingStarted()
    {
        if (!this.scrolling)
        {
            this.scrolling = true;
            
            for (OnWheelScrollListener listener : this.scrollListeners)
            {
                listener.onScrollingStarted(this);
            }
        }
    }

    final void stopScrolling()
    {
    	if (this.scrolling)
    	{
	    	// Finish listeners are called only if scrolling had started. The layouts are cleared
	    	// in every case so the current value is drawn in the value color again.
	    	for (OnWheelScrollListener listener : this.scrollListeners)
	    	{
	    		listener.onScrollingFinished(this);
	    	}
	    	this.scrolling = false;
    	}
        
        clearLayouts();
        invalidate();
    }

    /**
     * Sets next message to go
     * 
     * @param message
     *            the message to set
     */
    final void setNextMessage(final int message)
    {
        cancelMessages();
        // Pending messages are removed first, so at most one message of each kind is waiting.
        this.handler.sendEmptyMessage(message);
    }
}
