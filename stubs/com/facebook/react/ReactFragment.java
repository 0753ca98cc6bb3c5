package com.facebook.react;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for React Native's ReactFragment: its view is a root view started with the component
 * name and launch options given to the Builder. No JS runs, so nothing takes a back press.
 */
public class ReactFragment extends Fragment {
    private static final String ARG_COMPONENT_NAME = "arg_component_name";
    private static final String ARG_LAUNCH_OPTIONS = "arg_launch_options";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ReactRootView rootView = new ReactRootView(requireContext());
        rootView.startReactApplication(null, requireArguments().getString(ARG_COMPONENT_NAME),
                requireArguments().getBundle(ARG_LAUNCH_OPTIONS));
        return rootView;
    }

    public boolean onBackPressed() {
        return false;
    }

    public static class Builder {
        private String mComponentName;
        private Bundle mLaunchOptions;

        public Builder setComponentName(String componentName) {
            mComponentName = componentName;
            return this;
        }

        public Builder setLaunchOptions(Bundle launchOptions) {
            mLaunchOptions = launchOptions;
            return this;
        }

        public ReactFragment build() {
            Bundle args = new Bundle();
            args.putString(ARG_COMPONENT_NAME, mComponentName);
            args.putBundle(ARG_LAUNCH_OPTIONS, mLaunchOptions);
            ReactFragment fragment = new ReactFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
