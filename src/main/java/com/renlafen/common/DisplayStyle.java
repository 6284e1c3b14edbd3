package com.renlafen.common;

/**
 * This defines the display styles available in the application.
 * 
 */
public enum DisplayStyle
{
    /**
     * Simple style.
     */
    Simple,
    /**
     * Standard style.
     */
    Standard;
}
