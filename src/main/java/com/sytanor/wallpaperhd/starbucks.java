package com.sytanor.wallpaperhd;

/**
 * Plain holder pairing a discharged config with a long value, with no behaviour of its own.
 */
public class starbucks {
    public discharged builds;
    public long tiny;
}
