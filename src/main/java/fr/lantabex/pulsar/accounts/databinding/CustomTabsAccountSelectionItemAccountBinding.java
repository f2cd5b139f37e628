/*
 * Binds an account selection row rooted at a ConstraintLayout to six children: a discreet title, a
 * subtitle, a bank badge, a check box, a balance and an amount. bind looks them up beneath the
 * root in that order and stops at the first missing one, throwing a NullPointerException that
 * carries its resource name. Otherwise it builds a binding whose public final fields all refer to
 * found views.
 */
package fr.lantabex.pulsar.accounts.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.accounts.R;
import fr.lantabex.pulsar.sdk.ui.widget.DiscreetTextView;
import fr.lantabex.pulsar.ui.widget.BankBadge;

public final class CustomTabsAccountSelectionItemAccountBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final DiscreetTextView title;

  public final TextView subtitle;

  public final BankBadge bankBadge;

  public final CheckBox checkBox;

  public final TextView balance;

  public final TextView amount;

  private CustomTabsAccountSelectionItemAccountBinding(ConstraintLayout root,
      DiscreetTextView title, TextView subtitle, BankBadge bankBadge, CheckBox checkBox,
      TextView balance, TextView amount) {
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.bankBadge = bankBadge;
    this.checkBox = checkBox;
    this.balance = balance;
    this.amount = amount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CustomTabsAccountSelectionItemAccountBinding bind(View rootView) {
    int id;
    // The labelled block gives every lookup one shared failure path: a break leaves id holding the
    // id just tried. So if the balance view is absent, the message is built from R.id.i, and
    // R.id.n is never searched for.
    missingId: {
      id = R.id.a;
      DiscreetTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.b;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.c;
      BankBadge bankBadge = ViewBindings.findChildViewById(rootView, id);
      if (bankBadge == null) {
        break missingId;
      }

      id = R.id.g;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.i;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.n;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // All six views have been found by this point. The only remaining failure is a
      // ClassCastException if rootView is not a ConstraintLayout.
      return new CustomTabsAccountSelectionItemAccountBinding((ConstraintLayout) rootView, title,
          subtitle, bankBadge, checkBox, balance, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
