/*
 * Wraps the inflated extra_menu_activity view: a LinearLayout root holding a RecyclerView and a
 * contact block with its subtitle. inflate builds the view and hands it to bind. bind finds each
 * child by id in order and throws on the first one missing, so a returned binding has every field
 * set.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.appcommon.R;

/**
 * Holds the views of extra_menu_activity: the extra menu list and, below it, the contact entry.
 */
public final class ExtraMenuActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: the constructor sets it to the root itself, so content and getRoot()
     * are the same LinearLayout.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout contact;

    @NonNull
    public final TextView contactSubtitle;

    private ExtraMenuActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout contact, @NonNull TextView contactSubtitle) {
        this.rootView = rootView;
        this.content = rootView;
        this.recyclerView = recyclerView;
        this.contact = contact;
        this.contactSubtitle = contactSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtraMenuActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout parameters;
        // attaching, when asked, happens just below. Passing true for attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.extra_menu_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExtraMenuActivityBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so the exception below names the first view not found. For
        // example, it names contact when the list exists but the contact block does not.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.contact;
            LinearLayout contact = ViewBindings.findChildViewById(rootView, id);
            if (contact == null) {
                break missingId;
            }
            id = R.id.contact_subtitle;
            TextView contactSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (contactSubtitle == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout for this cast to succeed.
            return new ExtraMenuActivityBinding((LinearLayout) rootView, recyclerView, contact, contactSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
