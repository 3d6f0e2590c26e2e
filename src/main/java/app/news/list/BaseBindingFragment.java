package app.news.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import emptyload.EmptyLoadHelper;

/**
 * Fragment whose content is the ViewBinding named by its type argument (inflated through the
 * binding's static inflate). The view is made once and kept; initBundle runs in onCreate, then
 * initWidget and initData on the first inflation. The content sits under an empty/loading layer
 * (emptyLoad) whose retry click calls onClickEmptyLayout.
 */
public class BaseBindingFragment<VB extends ViewBinding> extends SubscribeBaseFragment {
    public Context context;
    /** The host activity, kept from onAttach. */
    public FragmentActivity activity;
    public VB viewBinding;
    public View rootView;
    public EmptyLoadHelper emptyLoad;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBundle(getArguments() != null ? getArguments() : new Bundle());
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public boolean isEventBus() {
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        viewBinding = createViewBinding(inflater, container);
        rootView = createRootView(inflater, container, viewBinding.getRoot());
        onBindViewBefore();
        emptyLoad = getEmptyLoadX();
        if (emptyLoad.getLayout().getChildAt(0) == rootView) {
            rootView = emptyLoad.getLayout();
        }
        emptyLoad.hide();
        initWidget(savedInstanceState);
        initData(savedInstanceState);
        return rootView;
    }

    /**
     * The root the fragment shows; the binding's root by default. Subclasses may wrap it.
     */
    public View createRootView(LayoutInflater inflater, ViewGroup container, View content) {
        return content;
    }

    /**
     * The layer of loading/empty states; over the root view by default.
     */
    public EmptyLoadHelper getEmptyLoadX() {
        return EmptyLoadHelper.startBuilder().attach(rootView).onRetry(v -> onClickEmptyLayout()).build();
    }

    @SuppressWarnings("unchecked")
    public VB createViewBinding(LayoutInflater inflater, ViewGroup container) {
        Class<?> bindingClass = findBindingClass();
        if (bindingClass == null) {
            throw new IllegalStateException(getClass().getName() + " names no ViewBinding type");
        }
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (VB) inflate.invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    private Class<?> findBindingClass() {
        Class<?> c = getClass();
        while (c != null && c != Object.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    /**
     * Runs once the content view is in its root and before initWidget; a page may swap its content
     * view here.
     */
    public void onBindViewBefore() {
    }

    public void initBundle(Bundle bundle) {
    }

    public void initWidget(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void onClickEmptyLayout() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
