/*
 * Checks that ReflectUtils.setField throws NoSuchFieldException for a field name the object's
 * class lacks.
 */
package com.kwad.sdk.utils;

import org.junit.Test;

public class ReflectUtilsTest {
    @Test(expected = NoSuchFieldException.class)
    public void setFieldThrowsWhenNoClassDeclaresTheField() throws Exception {
        ReflectUtils.setField(new Object(), "missing", null);
    }
}
