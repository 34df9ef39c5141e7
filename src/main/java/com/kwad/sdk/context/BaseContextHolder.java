package com.kwad.sdk.context;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The Context wrapper that a ProxyApplication routes its calls through; it holds the context they
 * go to.
 */
public class BaseContextHolder extends ContextWrapper {
    public BaseContextHolder(Context base) {
        super(base);
    }
}
