/*
 * Binds the help screen's layout to typed fields. inflate builds the view tree from
 * R.layout.help_activity and hands it to bind, which looks up each required child by id and fails
 * on the first one missing. Once built, the binding only holds the views, and getRoot returns the
 * LinearLayout root it was given.
 */
package fr.lantabex.pulsar.profilesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import fr.lantabex.pulsar.profilesdk.R;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * The help screen: toolbar, loader, the scrolling title and message, and the dock with the close
 * button.
 */
public final class HelpActivityBinding implements ViewBinding {
    /**
     * The view passed to bind, kept private and exposed through getRoot.
     */
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final ContentLoadingProgressBar loader;

    public final ScrollView scrollView;

    public final TextView helpTitle;

    public final TextView helpMessage;

    public final LinearLayout dock;

    public final MaterialButton helpClose;

    private HelpActivityBinding(LinearLayout rootView, MaterialToolbar toolbar,
            ContentLoadingProgressBar loader, ScrollView scrollView, TextView helpTitle,
            TextView helpMessage, LinearLayout dock, MaterialButton helpClose) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.loader = loader;
        this.scrollView = scrollView;
        this.helpTitle = helpTitle;
        this.helpMessage = helpMessage;
        this.dock = dock;
        this.helpClose = helpClose;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HelpActivityBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params aren't
        // resolved against a parent; the caller attaches the root itself.
        return bind(inflater.inflate(R.layout.help_activity, null, false));
    }

    public static HelpActivityBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Each lookup that returns null breaks out of this labelled block to the error below;
        // reaching the return means all seven views were found.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.help_loader;
            ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            id = R.id.help_scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.help_title;
            TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
            if (helpTitle == null) {
                break missingId;
            }
            id = R.id.help_message;
            TextView helpMessage = ViewBindings.findChildViewById(rootView, id);
            if (helpMessage == null) {
                break missingId;
            }
            id = R.id.help_dock;
            LinearLayout dock = ViewBindings.findChildViewById(rootView, id);
            if (dock == null) {
                break missingId;
            }
            id = R.id.help_close;
            MaterialButton helpClose = ViewBindings.findChildViewById(rootView, id);
            if (helpClose == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout whose root is another type throws
            // ClassCastException here.
            return new HelpActivityBinding((LinearLayout) rootView, toolbar, loader, scrollView,
                    helpTitle, helpMessage, dock, helpClose);
        }
        // Turns the failing id into its full resource name for the message; a missing
        // R.id.help_close gives a name ending in id/help_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
