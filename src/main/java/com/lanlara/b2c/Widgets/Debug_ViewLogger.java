package com.lanlara.b2c.Widgets;

/**
 * The type of Activity_WebRTC's on-screen debug log field. The screen never creates one: its
 * sendLogToUI shows nothing.
 */
public class Debug_ViewLogger {
}
