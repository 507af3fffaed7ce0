package com.cydeto.schoolyard.base.mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Creates the presenter and model a screen names as the type arguments of its MVP base. */
final class MvpTypes {
    private MvpTypes() {
    }

    /**
     * A new instance of type argument {@code index} given to {@code base} by the class of
     * {@code screen}, or null for a raw subclass (no type arguments).
     */
    @SuppressWarnings("unchecked")
    static <T> T create(Object screen, Class<?> base, int index) {
        Class<?> c = screen.getClass();
        while (c != null && c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        if (c == null) return null;
        Type t = c.getGenericSuperclass();
        if (!(t instanceof ParameterizedType)) return null;
        Type arg = ((ParameterizedType) t).getActualTypeArguments()[index];
        if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
        if (!(arg instanceof Class)) return null;
        try {
            java.lang.reflect.Constructor<?> ctor = ((Class<?>) arg).getDeclaredConstructor();
            ctor.setAccessible(true);
            return (T) ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + arg + " for " + screen.getClass().getName(), e);
        }
    }
}
