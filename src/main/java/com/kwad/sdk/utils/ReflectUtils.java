package com.kwad.sdk.utils;

import java.lang.reflect.Field;

/**
 * Field access by reflection.
 */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    /**
     * Sets the named field of the object, looking through its superclasses; throws
     * NoSuchFieldException when none of them declares it.
     */
    public static void setField(Object target, String name, Object value) throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
