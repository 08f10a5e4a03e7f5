/*
 * Shared preference keys; the three ad keys equal the literal keys AdManager reads, and the rest
 * hold first-run and rating flags.
 */
package com.jalmerio.qrcodepasswordshow.utils;

public class Constants {
    public static final String INTRESTITIAL_ID = "INTRESTITIAL_ID";
    public static final String BANNER_ID = "BANNER_ID";
    public static final String NATIVE_ID = "NATIVE_ID";
    public static final String IS_FIRST_TIME = "IS_FIRST_TIME";
    public static final String IS_FIRST_LOGIN = "IS_FIRST_LOGIN";
    public static final String RATE_DIALOG_GIVEN = "RATE_DIALOG_GIVEN";
}
