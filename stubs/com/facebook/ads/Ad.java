/*
 * Stand-in for Audience Network's Ad type, handed to the listener callbacks.
 */
package com.facebook.ads;

public interface Ad {
}
