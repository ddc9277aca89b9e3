package com.sytanor.wallpaperhd;

/**
 * Plain holder pairing an AppConfig with a long value, with no behaviour of its own.
 */
public class VersionedConfig {
    public AppConfig builds;
    public long tiny;
}
