/*
 * Holds the app-wide DEBUG flag, which evaluates to true at class load.
 */
package com.telvolor.sqdby;

public final class AppConfig {

    public final static boolean DEBUG = Boolean.parseBoolean("true");


}
