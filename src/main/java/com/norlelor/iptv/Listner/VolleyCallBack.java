/*
 * Callback interface with one argument-free method that signals success.
 */
package com.norlelor.iptv.Listner;

public interface VolleyCallBack {
    public void onSuccess();
}
