/*
 * Declares an empty public class with no fields or methods.
 */
package com.norlelor.m3u.iptv.parser;

public class M3UHead {
}
