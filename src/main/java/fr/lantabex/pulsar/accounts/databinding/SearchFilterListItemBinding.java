/*
 * Holds the root row and the filter and search buttons of search_filter_list_item, so callers
 * reach them through fields instead of looking them up each time. inflate builds the layout and
 * passes its root to bind. bind looks up each button in turn and builds the binding only when both
 * are found; otherwise it throws, naming the first one that is absent.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.lantabex.pulsar.accounts.R;

/**
 * Binds the search and filter buttons row of the accounts synthesis list.
 */
public final class SearchFilterListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialButton filterButton;

    @NonNull
    public final MaterialButton searchButton;

    private SearchFilterListItemBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton filterButton, @NonNull MaterialButton searchButton) {
        this.root = rootView;
        this.filterButton = filterButton;
        this.searchButton = searchButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attaching is done by
        // hand just below when asked.
        View root = inflater.inflate(R.layout.search_filter_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFilterListItemBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id looked up, so a break leaves it on the view that was not found; for
        // example, if only search_button is absent, id is R.id.search_button when the message is
        // built.
        missingId: {
            id = R.id.filter_button;
            MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.search_button;
            MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a LinearLayout and throws
            // ClassCastException otherwise.
            return new SearchFilterListItemBinding((LinearLayout) rootView, filterButton,
                    searchButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
