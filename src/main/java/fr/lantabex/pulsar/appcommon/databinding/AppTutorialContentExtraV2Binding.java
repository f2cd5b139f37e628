/*
 * Exposes a LinearLayout root through getRoot, the one method ViewBinding requires, so the binding
 * can stand wherever a ViewBinding is expected.
 */
package fr.lantabex.pulsar.appcommon.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppTutorialContentExtraV2Binding implements ViewBinding {
    @NonNull
    private LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
