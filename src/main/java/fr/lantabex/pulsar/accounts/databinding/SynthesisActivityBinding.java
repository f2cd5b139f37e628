package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import fr.lantabex.pulsar.accounts.R;

/**
 * Holds the views of synthesis_activity, the accounts synthesis screen the tutorials draw over.
 */
public final class SynthesisActivityBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final MotionLayout cslSynthesisAccount;

    @NonNull
    public final ImageView ivSynthesisHeader;

    @NonNull
    public final TextView tvAlias;

    @NonNull
    public final ImageView btActionNotification;

    @NonNull
    public final ViewPager2 pager;

    private SynthesisActivityBinding(@NonNull MotionLayout rootView, @NonNull ImageView ivSynthesisHeader,
            @NonNull TextView tvAlias, @NonNull ImageView btActionNotification, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.cslSynthesisAccount = rootView;
        this.ivSynthesisHeader = ivSynthesisHeader;
        this.tvAlias = tvAlias;
        this.btActionNotification = btActionNotification;
        this.pager = pager;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SynthesisActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.synthesis_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SynthesisActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_synthesis_header;
            ImageView ivSynthesisHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivSynthesisHeader == null) {
                break missingId;
            }
            id = R.id.tv_alias;
            TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
            if (tvAlias == null) {
                break missingId;
            }
            id = R.id.bt_action_notification;
            ImageView btActionNotification = ViewBindings.findChildViewById(rootView, id);
            if (btActionNotification == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            return new SynthesisActivityBinding((MotionLayout) rootView, ivSynthesisHeader, tvAlias,
                    btActionNotification, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
