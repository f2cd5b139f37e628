/*
 * Binds a card list item whose root view is a MaterialCardView, resolving six required child views
 * once in bind and keeping them as final fields, so callers reach them without repeated lookups.
 * bind walks the children in a fixed order and stops at the first missing one, turning its id into
 * a NullPointerException message. On success it passes every view to the private constructor, and
 * the root is stored twice, as root for getRoot and as card.
 */
package fr.lantabex.pulsar.accountssdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.lantabex.pulsar.accountssdk.R;
import fr.lantabex.pulsar.sdk.ui.widget.DiscreetTextView;
import fr.lantabex.pulsar.ui.widget.Tag;

public final class CommonCardListItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final DiscreetTextView label;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView status;

    @NonNull
    public final Tag tag;

    /**
     * Same object as root: bind casts rootView for each and passes both, so changes made through
     * either reference affect the one card.
     */
    @NonNull
    public final MaterialCardView card;

    private CommonCardListItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
            @NonNull DiscreetTextView label, @NonNull TextView subtitle,
            @NonNull ProgressBar progress, @NonNull TextView status, @NonNull Tag tag,
            @NonNull MaterialCardView card) {
        this.root = rootView;
        this.icon = icon;
        this.label = label;
        this.subtitle = subtitle;
        this.progress = progress;
        this.status = status;
        this.tag = tag;
        this.card = card;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static CommonCardListItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.j;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.k;
            DiscreetTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.l;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.m;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.n;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.o;
            Tag tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            // The root itself is the card, so a rootView that is not a MaterialCardView throws
            // ClassCastException here, after all six lookups have succeeded.
            MaterialCardView card = (MaterialCardView) rootView;

            return new CommonCardListItemBinding((MaterialCardView) rootView, icon, label,
                    subtitle, progress, status, tag, card);
        }
        // id still holds the value from the last assignment before the break, so the message names
        // the failing view; for example, if the subtitle lookup returns null, icon and label were
        // found and the later ids were never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
