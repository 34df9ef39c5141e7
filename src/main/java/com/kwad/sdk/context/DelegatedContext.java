package com.kwad.sdk.context;

import android.content.Context;

/**
 * A context that stands for another one.
 */
public interface DelegatedContext {
    Context getDelegatedContext();
}
