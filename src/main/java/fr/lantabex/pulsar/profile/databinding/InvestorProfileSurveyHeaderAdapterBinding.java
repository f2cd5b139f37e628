/*
 * Binds a layout whose LinearLayout root holds one required TextView, looked up once in bind; if
 * it is missing, bind throws a NullPointerException naming the id instead of returning.
 */
package fr.lantabex.pulsar.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lantabex.pulsar.profile.R;

public final class InvestorProfileSurveyHeaderAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  private InvestorProfileSurveyHeaderAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvestorProfileSurveyHeaderAdapterBinding bind(@NonNull View rootView) {
    // With a single view, a plain if takes the place of the labeled block used by the larger
    // bindings. The id is still kept in a variable so the error message can name it.
    int id = R.id.W0;
    TextView headerText = ViewBindings.findChildViewById(rootView, id);
    if (headerText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new InvestorProfileSurveyHeaderAdapterBinding((LinearLayout) rootView, headerText);
  }
}
