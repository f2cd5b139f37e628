/*
 * Builds a section binding either from an existing TextView root or by inflating R.layout.t. The
 * inflate method always hands its result to bind, so both entry points yield the same
 * root-equals-textView binding.
 */
package fr.lantabex.pulsar.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.ui.R;

/**
 * A {@link ViewBinding} for a generic section, inflated from {@link R.layout#t}.
 */
public final class ListItemSectionBinding implements ViewBinding {
  @NonNull private final TextView rootView;
  @NonNull public final TextView textView;

  private ListItemSectionBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself rather than parent, while parent
    // still supplies layout parameters. The root is then added to parent manually only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a TextView; it is cast once and stored as both the root and textView.
   */
  @NonNull
  public static ListItemSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    return new ListItemSectionBinding(textView, textView);
  }
}
