/*
 * Holds constant extra keys for push title, message, type and origin flags, plus three non-final
 * static strings that any code can reassign at run time.
 */
package com.galvetia.patanartsincollege.PushNoti.Model;

public class PARAMS
{
    public static final String KEY_PUSH_TITLE = "pushTitle";
    public static final String KEY_PUSH_MESSAGE = "message";
    public static final String KEY_PUSH_TYPE = "type";
    public static final String EXTRA_FROM_PUSH = "fromPush";
    public static final String KEY_OPEN_PUSH_DETAILS = "openPushDetails";

    public static String SHARED_PREF_NAME = "PE";
    public static String AES_PASSWORD_KEY = "";
    public static String DEVICE_TOKEN = "";

}
