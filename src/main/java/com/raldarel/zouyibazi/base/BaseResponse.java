/*
 * Abstract response wrapper that exposes a code, a message, a typed payload and a success flag.
 */
package com.raldarel.zouyibazi.base;

public abstract class BaseResponse<T> {
    public abstract int getResponseCode();

    public abstract String getResponseMsg();

    public abstract T getResponseData();

    public abstract boolean isSucces();
}
