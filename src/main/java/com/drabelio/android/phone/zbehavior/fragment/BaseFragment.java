package com.drabelio.android.phone.zbehavior.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import resources.ResourceLoader;

/**
 * Base of the behaviour captcha screens: inflates the screen's layout, finds its views, and holds
 * the vibrator the captchas tick with.
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;
    public Vibrator vibrator;

    /** A main-thread handler that holds its fragment weakly. */
    public static class FragmentHandler extends Handler {
        public final WeakReference<BaseFragment> fragment;

        public FragmentHandler(BaseFragment fragment) {
            super(Looper.getMainLooper());
            this.fragment = new WeakReference<>(fragment);
        }
    }

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ResourceLoader.init(context);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
