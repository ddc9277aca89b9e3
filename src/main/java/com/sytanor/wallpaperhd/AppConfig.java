package com.sytanor.wallpaperhd;

/**
 * Plain holder of public fields with no logic, so any rule on their values lives with the code
 * that fills or reads them.
 */
public class AppConfig {
    public long pravar;
    public String formula;
    public String bending;
    public long reveal;
    public long spring;

    public String madhusudan11;
    public String madhusudan12;
    public String madhusudan31;
    public String madhusudan32;
    public String madhusudan21;
    public String madhusudan22;
    public String madhusudan41;
    public String madhusudan42;

    public String behave;
    public String nrupadh;
    public long handjob;
    public long kept;
}
