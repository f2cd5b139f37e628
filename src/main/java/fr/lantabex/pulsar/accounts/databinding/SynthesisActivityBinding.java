/*
 * Holds the synthesis_activity layout's root and five views: the notification icon, the
 * MotionLayout, the header image, the ViewPager2 and the alias text. bind looks the views up in a
 * fixed order and stops at the first one that is absent, throwing an exception whose message
 * carries that view's resource name. It builds the binding only if all five are found. inflate
 * builds the layout under an optional parent and then delegates to bind.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import fr.lantabex.pulsar.accounts.R;

/**
 * Binds the accounts synthesis screen: its collapsing header and the pager of account tabs.
 */
public final class SynthesisActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView btActionNotification;

    @NonNull
    public final MotionLayout cslSynthesisAccount;

    @NonNull
    public final ImageView ivSynthesisHeader;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TextView tvAlias;

    private SynthesisActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btActionNotification, @NonNull MotionLayout cslSynthesisAccount,
            @NonNull ImageView ivSynthesisHeader, @NonNull ViewPager2 pager,
            @NonNull TextView tvAlias) {
        this.root = rootView;
        this.btActionNotification = btActionNotification;
        this.cslSynthesisAccount = cslSynthesisAccount;
        this.ivSynthesisHeader = ivSynthesisHeader;
        this.pager = pager;
        this.tvAlias = tvAlias;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SynthesisActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the root afterwards lets the parent size
        // the root through its layout params, while the choice to attach stays with the caller.
        View root = inflater.inflate(R.layout.synthesis_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SynthesisActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so leaving the block by break keeps the id of the view
        // that failed.
        missingId: {
            id = R.id.bt_action_notification;
            ImageView btActionNotification = ViewBindings.findChildViewById(rootView, id);
            if (btActionNotification == null) {
                break missingId;
            }

            // The motion layout is required like the others; a layout without it makes bind throw
            // rather than leave the field null.
            id = R.id.csl_synthesis_account;
            MotionLayout cslSynthesisAccount = ViewBindings.findChildViewById(rootView, id);
            if (cslSynthesisAccount == null) {
                break missingId;
            }

            id = R.id.iv_synthesis_header;
            ImageView ivSynthesisHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivSynthesisHeader == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tv_alias;
            TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
            if (tvAlias == null) {
                break missingId;
            }

            return new SynthesisActivityBinding((LinearLayout) rootView, btActionNotification,
                    cslSynthesisAccount, ivSynthesisHeader, pager, tvAlias);
        }
        // getResourceName turns the id into its package:type/entry form, so for an absent pager
        // the message ends with id/pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
