package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.basic.dao.presenter.BasePresenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectUtils {

    /**
     * The (Context, view) constructor of the presenter that a screen names as its type argument
     * (BaseActivity&lt;XPresenter&gt;), looked up along the screen's superclasses; null when none is
     * named or it has no such constructor.
     */
    public static Constructor reflectConstructor(Class<?> viewClass) {
        for (Class<?> c = viewClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    for (Constructor<?> constructor : ((Class<?>) arg).getConstructors()) {
                        Class<?>[] params = constructor.getParameterTypes();
                        if (params.length == 2 && params[0].isAssignableFrom(Context.class)
                                && params[1].isAssignableFrom(viewClass)) {
                            return constructor;
                        }
                    }
                    return null;
                }
            }
        }
        return null;
    }
}
