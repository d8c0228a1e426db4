package com.lanlalor.xiubo.eventbus;

/**
 * The user's location has been updated; lists that depend on it reload.
 */
public class LocationRefresh {
}
