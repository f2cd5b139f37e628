/*
 * Gives typed access to the views of the documents_main_activity layout. inflate loads the layout
 * and hands its root to bind. bind looks up the menu recycler view and the toaster by id and
 * throws at once when either is absent. The root has to be a FrameLayout, because bind casts it.
 * Since the constructor is private and only bind calls it, every binding holds both views.
 */
package fr.lantabex.pulsar.documents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import fr.lantabex.pulsar.documents.R;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/** A {@link ViewBinding} of the layout documents_main_activity. */
public final class DocumentsMainActivityBinding implements ViewBinding {
  @NonNull private final FrameLayout root;
  @NonNull public final RecyclerView recyclerViewMenuItem;
  @NonNull public final ToasterLoadingProgressBar toaster;

  private DocumentsMainActivityBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerViewMenuItem, @NonNull ToasterLoadingProgressBar toaster) {
    this.root = root;
    this.recyclerViewMenuItem = recyclerViewMenuItem;
    this.toaster = toaster;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DocumentsMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentsMainActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards. That way, bind
    // receives the layout's own root rather than the parent, which inflating with attach set to
    // true would return.
    View root = inflater.inflate(R.layout.documents_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentsMainActivityBinding bind(@NonNull View view) {
    RecyclerView recyclerViewMenuItem = view.findViewById(R.id.recyclerViewMenuItem);
    // A missing id fails here with a message naming the view, instead of later where the field is
    // used.
    if (recyclerViewMenuItem == null) throw new NullPointerException("Missing view R.id.recyclerViewMenuItem");
    ToasterLoadingProgressBar toaster = view.findViewById(R.id.toaster);
    if (toaster == null) throw new NullPointerException("Missing view R.id.toaster");
    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new DocumentsMainActivityBinding((FrameLayout) view, recyclerViewMenuItem, toaster);
  }
}
