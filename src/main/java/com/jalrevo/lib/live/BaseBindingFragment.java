package com.jalrevo.lib.live;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment built on a view binding and a view model. Shown with show() it is a bottom dialog of
 * the full width; added to a container (e.g. as a pager page) it is a plain fragment. Subclasses
 * give the binding through inflateBinding or createViewBinding and fill it in initData.
 */
public abstract class BaseBindingFragment<VM extends ViewModel, VB extends ViewBinding> extends DialogFragment {

    private VB binding;

    private VM viewModel;

    public abstract Class<VM> getViewModelClass();

    protected abstract void initData(@Nullable Bundle bundle);

    protected VB inflateBinding(@Nullable ViewGroup container) {
        return createViewBinding(container);
    }

    protected VB createViewBinding(@Nullable ViewGroup container) {
        throw new IllegalStateException(getClass().getName() + " must override inflateBinding or createViewBinding");
    }

    public VB getBinding() {
        if (binding == null) {
            throw new IllegalStateException("The binding of " + getClass().getName() + " is used outside its view's lifetime");
        }
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        if (viewModel instanceof LifecycleObserver) {
            getLifecycle().addObserver((LifecycleObserver) viewModel);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (getShowsDialog() && dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
