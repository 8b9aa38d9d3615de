package com.raldarel.zouyibazi;

/**
 * Holds no state except a reference to itself, and serves as the AppComponent.
 */
public final class SingletonComponentImpl
        implements
        AppComponent, y1.d_2, z1.a_2 {
    public final SingletonComponentImpl self = this;
}
