/*
 * Empty abstract type, used as the type of a slip button's state listener.
 */
package com.renlafen.clock;

public abstract class SlipStateListener {
}
