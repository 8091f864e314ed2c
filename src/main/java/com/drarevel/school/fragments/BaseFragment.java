/*
 * Gives fragments short forwards to BaseActivity's loading, message, keyboard, network and
 * permission helpers. Each call casts getActivity() to BaseActivity again.
 */
package com.drarevel.school.fragments;

import androidx.fragment.app.Fragment;

import com.drarevel.school.activities.BaseActivity;

/**
 * Hands the host activity's helpers to its fragments.
 */
public abstract class BaseFragment extends Fragment {

    public BaseActivity getBaseActivity() {
        // Returns null while the fragment is detached, and throws ClassCastException if the host
        // is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    public void showLoading() {
        getBaseActivity().showLoading();
    }

    public void hideLoading() {
        // Only hideLoading checks for a missing host, so it is the one helper safe to call after
        // detach; the others assume an attached activity.
        if (getBaseActivity() != null) {
            getBaseActivity().hideLoading();
        }
    }

    public boolean isNetworkConnected() {
        return getBaseActivity().isNetworkConnected();
    }

    public void showMessage(String message) {
        getBaseActivity().showMessage(message);
    }

    public void hideKeyboard() {
        getBaseActivity().hideKeyboard();
    }

    public boolean isPermissionsGranted(String permission) {
        return getBaseActivity().isPermissionsGranted(permission);
    }

    public void requestPermission(String[] permissions, int requestCode) {
        getBaseActivity().requestPermission(permissions, requestCode);
    }
}
