/*
 * Gives typed access to the update activity's toolbar and to its included content. The content's
 * root is handed to InvestorProfileBaseLayoutBinding.bind, so the content's views are reached
 * through the content field. inflate inflates without a parent, and bind fails with a
 * NullPointerException naming the first id not found.
 */
package fr.lantabex.pulsar.profilesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import fr.lantabex.pulsar.profilesdk.R;

/**
 * The investor profile update screen: a toolbar over the shared update content.
 */
public final class InvestorProfileUpdateActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final InvestorProfileBaseLayoutBinding content;

    private InvestorProfileUpdateActivityBinding(LinearLayout rootView, MaterialToolbar toolbar,
            InvestorProfileBaseLayoutBinding content) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.content = content;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InvestorProfileUpdateActivityBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params here; the caller attaches it, for example
        // with setContentView.
        return bind(inflater.inflate(R.layout.investor_profile_update_activity, null, false));
    }

    public static InvestorProfileUpdateActivityBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.investor_profile_update_content;
            // Looked up as a plain View; the nested bind then requires it to be a LinearLayout
            // holding all seven content views, and throws with its own missing id.
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            return new InvestorProfileUpdateActivityBinding((LinearLayout) rootView, toolbar,
                    InvestorProfileBaseLayoutBinding.bind(content));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
