/*
 * BASE_URL copies Config.BASE_URL once, at class initialisation; later changes to Config don't
 * reach it.
 */
package com.telvanex.radio.burundi.utilities;

import app.radio.config.Config;

public final class Constants {
    public static String BASE_URL = Config.BASE_URL;
    public static boolean isServiceBound = false;
}
