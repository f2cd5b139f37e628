/*
 * Gives typed access to the views of the investor profile base layout, found by id under one root.
 * inflate inflates the layout, optionally adds it to the parent and passes the root to bind. bind
 * looks up the seven children in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
 * InvestorProfileUpdateActivityBinding reuses bind for the content included in its own layout.
 */
package fr.lantabex.pulsar.profilesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.lantabex.pulsar.profilesdk.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * The investor profile update's content: title, description, its actions and the loader shown
 * in their place while the questionnaires load.
 */
public final class InvestorProfileBaseLayoutBinding implements ViewBinding {
    /**
     * Held as a LinearLayout because bind casts the root to it; getRoot returns it unchanged.
     */
    private final LinearLayout rootView;

    public final MaterialButton menuClose;

    public final MaterialButton menuContributeAction;

    public final ContentLoadingProgressBar loader;

    public final ScrollView scrollView;

    public final TextView title;

    public final TextView description;

    public final MaterialButton validateButton;

    private InvestorProfileBaseLayoutBinding(LinearLayout rootView, MaterialButton menuClose,
            MaterialButton menuContributeAction, ContentLoadingProgressBar loader, ScrollView scrollView,
            TextView title, TextView description, MaterialButton validateButton) {
        this.rootView = rootView;
        this.menuClose = menuClose;
        this.menuContributeAction = menuContributeAction;
        this.loader = loader;
        this.scrollView = scrollView;
        this.title = title;
        this.description = description;
        this.validateButton = validateButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InvestorProfileBaseLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root layout params from
        // parent without adding it. The addView below does the attaching, and it throws when
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.investor_profile_base_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InvestorProfileBaseLayoutBinding bind(View rootView) {
        int id;
        // Each failed lookup leaves id set to the view it was looking for and breaks out, so the
        // code after the block can name that view. On success the block returns and is never left
        // normally.
        missingId: {
            id = R.id.investor_profile_menu_close;
            MaterialButton menuClose = ViewBindings.findChildViewById(rootView, id);
            if (menuClose == null) {
                break missingId;
            }
            id = R.id.investor_profile_menu_contribute_action;
            MaterialButton menuContributeAction = ViewBindings.findChildViewById(rootView, id);
            if (menuContributeAction == null) {
                break missingId;
            }
            id = R.id.investor_profile_loader;
            ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.investor_profile_scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.investor_profile_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.investor_profile_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.investor_profile_validate_button;
            MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
            if (validateButton == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails here with a ClassCastException, even when
            // every child was found.
            return new InvestorProfileBaseLayoutBinding((LinearLayout) rootView, menuClose,
                    menuContributeAction, loader, scrollView, title, description, validateButton);
        }
        // getResourceName gives the full name of the missing id in the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
