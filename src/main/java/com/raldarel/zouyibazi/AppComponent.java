/*
 * Marker type that the singleton component implements; Hilt_App's onCreate casts its component to
 * it.
 */
package com.raldarel.zouyibazi;

public interface AppComponent {
}
