/*
 * Holds typed references to the six child views of a download history details list item whose root
 * is a ConstraintLayout. The static bind method looks each child up by id in a fixed order. Only
 * when every child is found does it build the instance through the private constructor. Otherwise
 * it throws a NullPointerException naming the first id that was not found. The fields are final
 * and set once, and getRoot returns the same view that was passed to bind.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.lantabex.pulsar.accounts.R;
import fr.lantabex.pulsar.ui.widget.Tag;

/**
 * Layout binding to show a download history details list item
 */
public final class HistoryDownloadDetailsListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Tag badgeTag;
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView trailingText;

    /**
     * Parameters follow the lookup order in bind, not the field order. Because four of them are
     * TextViews, swapping two of those arguments would still compile and would silently bind the
     * wrong views.
     */
    private HistoryDownloadDetailsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView primaryText, @NonNull TextView secondaryText,
                                                  @NonNull MaterialButton button, @NonNull TextView trailingText, @NonNull TextView detailText,
                                                  @NonNull Tag badgeTag) {
        this.rootView = rootView;
        this.badgeTag = badgeTag;
        this.button = button;
        this.detailText = detailText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.trailingText = trailingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryDownloadDetailsListItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the
        // failing id for the code after the block to report.
        int id;
        // A failed null check leaves this block without returning and falls through to the throw
        // below. The lookups run in sequence, so only the first missing view is reported: if
        // R.id.Z is absent, the four later ids are never looked up.
        missingId:
        {
            id = R.id.l;
            // findChildViewById returns null when no descendant has this id. Its generic result is
            // cast to the local variable's type, so a view of an unrelated class fails here with
            // ClassCastException instead of returning null.
            TextView primaryText = ViewBindings.findChildViewById(view, id);
            if (primaryText != null) {
                id = R.id.Z;
                TextView secondaryText = ViewBindings.findChildViewById(view, id);
                if (secondaryText != null) {
                    id = R.id.u1;
                    MaterialButton button = ViewBindings.findChildViewById(view, id);
                    if (button != null) {
                        id = R.id.N1;
                        TextView trailingText = ViewBindings.findChildViewById(view, id);
                        if (trailingText != null) {
                            id = R.id.z3;
                            TextView detailText = ViewBindings.findChildViewById(view, id);
                            if (detailText != null) {
                                id = R.id.N4;
                                Tag badgeTag = ViewBindings.findChildViewById(view, id);
                                if (badgeTag != null) {
                                    // The root is cast only after all six children are found, so a
                                    // root that is not a ConstraintLayout throws
                                    // ClassCastException rather than the missing-view exception.
                                    return new HistoryDownloadDetailsListItemBinding((ConstraintLayout) view, primaryText, secondaryText, button,
                                            trailingText, detailText, badgeTag);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view instead of a bare integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
