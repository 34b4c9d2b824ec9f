/*
 * Callback with no arguments, fired when a binding event occurs.
 */
package com.netease.cloudmusic.mediacontrollersdk;

public interface BindingEventListener {

    void onBindingEvent();

}
