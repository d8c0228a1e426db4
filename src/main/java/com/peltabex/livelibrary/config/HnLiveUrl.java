package com.peltabex.livelibrary.config;

/**
 * State of the viewer's connect-mic request: APPLYLM_NULL (none), APPLYLM_WAIT (waiting for the
 * anchor) or APPLYLM_ING (connected).
 */
public class HnLiveUrl {

    public static String LM_STATUS = "APPLYLM_NULL";
}
