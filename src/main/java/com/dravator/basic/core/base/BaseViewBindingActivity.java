/*
 * Creates an activity's view binding by reflection from its generic type argument, and runs setup
 * in a fixed order inside onCreate: parseExtras, beforeInflate, inflateBinding, initContentView,
 * initWidget, initData. Subclasses override these hooks instead of onCreate. If any step throws,
 * the exception is printed and the activity finishes. findBindingClass climbs the superclass
 * chain, and inflateBinding calls the found class's static inflate(LayoutInflater). Back presses
 * pop the fragment back stack or finish the activity, unless the audio panel is showing or
 * isBackPressed returns false.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import audio.AudioPanelChecker;

public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivity {
    public VB binding;

    // 沿继承链查找名称以 Binding 结尾的泛型参数类型
    public final Class<?> findBindingClass(Class<?> clazz) {
        // If the top of the chain is reached without a match, this returns null, and
        // inflateBinding then returns null as well.
        if (clazz == null) return null;
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type argType : types) {
                if (argType instanceof Class) {
                    Class<?> clz = (Class<?>) argType;
                    // Only the first matching argument of the nearest parameterized superclass is
                    // used; for Foo extends BaseViewBindingActivity<FooBinding>, the first step
                    // returns FooBinding.
                    if (clz.getName().endsWith("Binding")) {
                        return clz;
                    }
                }
            }
        }
        return findBindingClass(clazz.getSuperclass());
    }

    // 反射调用 inflate(LayoutInflater) 创建 ViewBinding
    public VB inflateBinding() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class<?> bindingClass = findBindingClass(getClass());
        if (bindingClass == null) {
            return null;
        }
        // getDeclaredMethod only finds an inflate declared on the binding class itself with
        // exactly one LayoutInflater parameter; it is invoked with a null receiver, as a static
        // method.
        Method inflateMethod = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
        return (VB) inflateMethod.invoke(null, getLayoutInflater());
    }

    @Override
    public void overrideActivity() {
    }

    @Override
    public boolean isCustomContentView() {
        return true;
    }

    public void initContentView() {
        // binding must be non-null here; if it is null this line throws, and the catch in onCreate
        // then finishes the activity.
        contentView = binding.getRoot();
        setContentView(contentView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The boolean returned by parseExtras is not checked, so returning false does not stop
            // the steps that follow.
            parseExtras(getIntent().getExtras());
            beforeInflate();
            binding = inflateBinding();
            initContentView();
            initWidget(savedInstanceState);
            initData(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the setup chain, including a binding class with no inflate method,
            // ends the activity instead of showing it half built.
            finish();
        }
    }

    public boolean parseExtras(Bundle extras) {
        return true;
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void beforeInflate() {
    }

    public void addFragment(int layoutId, Fragment fragment, String tag) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(layoutId, fragment, tag);
            // commitAllowingStateLoss lets the add go through even after state has been saved;
            // currentFragment is set right away, although the commit itself runs asynchronously.
            fragmentTransaction.commitAllowingStateLoss();
            this.currentFragment = fragment;
        }
    }

    @Override
    public int getContentView() {
        return 0;
    }

    /** Binding screens set themselves up in initWidget/initData; this hook runs before them. */
    @Override
    public void initView2() {
    }

    @Override
    public void onBackPressed() {
        // While the audio panel is showing, the press does nothing at all: no pop and no finish.
        boolean isShowing = AudioPanelChecker.isPlayerShowing(this);
        if (!isShowing) {
            if (isBackPressed()) {
                // The top back-stack entry is popped first; the activity only finishes when there
                // was nothing to pop.
                boolean popped = getSupportFragmentManager().popBackStackImmediate();
                if (!popped) {
                    finish();
                }
            }
        }
    }

    /**
     * Subclasses return false here to ignore back presses entirely.
     */
    @Override
    public boolean isBackPressed() {
        return true;
    }
}
