/*
 * Binds an account row used when choosing an account to download from. The row has a
 * ConstraintLayout root with a DiscreetTextView title, subtitle, BankBadge, balance and IBAN
 * texts, and a RadioButton. bind finds the six children by id in a fixed sequence and hands them
 * to the private constructor, which stores them in final public fields for callers to fill. A
 * missing child stops the sequence and raises a NullPointerException with that child's resource
 * name, so a partly filled binding is never returned.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.accounts.R;
import fr.lantabex.pulsar.sdk.ui.widget.DiscreetTextView;
import fr.lantabex.pulsar.ui.widget.BankBadge;

/**
 * Layout binding to show an account list item for the download selection
 */
public final class SelectionDownloadAccountListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView balanceText;
    @NonNull
    public final BankBadge bankBadge;
    @NonNull
    public final TextView ibanText;
    @NonNull
    public final RadioButton selectionRadio;
    @NonNull
    public final TextView subtitleText;
    /**
     * Typed as DiscreetTextView, so the view found for R.id.a must be that class or a subclass; a
     * plain TextView there fails with ClassCastException.
     */
    @NonNull
    public final DiscreetTextView titleText;

    /**
     * Arguments arrive in lookup order (title, subtitle, badge, balance, IBAN, radio), while the
     * fields are assigned in a different order. Only the parameter names tie them together, and
     * the compiler treats the three plain TextView parameters as interchangeable.
     */
    private SelectionDownloadAccountListItemBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull DiscreetTextView titleText,
                                               @NonNull TextView subtitleText,
                                               @NonNull BankBadge bankBadge,
                                               @NonNull TextView balanceText,
                                               @NonNull TextView ibanText,
                                               @NonNull RadioButton selectionRadio) {
        this.rootView = rootView;
        this.balanceText = balanceText;
        this.bankBadge = bankBadge;
        this.ibanText = ibanText;
        this.selectionRadio = selectionRadio;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionDownloadAccountListItemBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, and after a failure it is the one reported. For
        // example, a missing RadioButton leaves R.id.p here after the five earlier views were
        // found.
        int id;
        missingId:
        {
            id = R.id.a;
            DiscreetTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.b;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.c;
                    BankBadge bankBadge = ViewBindings.findChildViewById(rootView, id);
                    if (bankBadge != null) {
                        id = R.id.i;
                        TextView balanceText = ViewBindings.findChildViewById(rootView, id);
                        if (balanceText != null) {
                            id = R.id.n;
                            TextView ibanText = ViewBindings.findChildViewById(rootView, id);
                            if (ibanText != null) {
                                id = R.id.p;
                                RadioButton selectionRadio = ViewBindings.findChildViewById(rootView, id);
                                if (selectionRadio != null) {
                                    // The root is cast to ConstraintLayout only once all six
                                    // children exist; any other root class throws
                                    // ClassCastException.
                                    return new SelectionDownloadAccountListItemBinding((ConstraintLayout) rootView, titleText, subtitleText,
                                            bankBadge, balanceText, ibanText, selectionRadio);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id into its resource name for a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
