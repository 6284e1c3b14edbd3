/*
 * Plain holder that pairs a title string with a detail string.
 */
package com.renlafen.service;

public final class InfoItem {
    public String title;
    public String detail;
}
