/*
 * Marker type that the activity component implements; the context listener casts to it.
 */
package com.raldarel.zouyibazi;

public interface ActivityInjector
{
}
