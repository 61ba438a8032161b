/*
 * One-argument callback that writes a vendor name into the details fragment's vendor view with its
 * first character upper-cased, so "vendor" becomes "Vendor". Null text is rejected with a
 * null-parameter exception. The holder is read at call time, so invoking this before the fragment
 * assigns one throws.
 */
package app.details;

import com.beldetor.wifidata.fragments.dialogs.DetailsDialogFragment;

import app.common.android.util.view.ext.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VendorTextSetter extends Lambda<Unit> implements Function1<String, Unit> {

    public final DetailsDialogFragment fragment;

    public VendorTextSetter(DetailsDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String vendorText) {
        if (vendorText == null) {
            Intrinsics.checkNotNullParameter(null, "vendorText");
            throw null;
        }

        DetailsViewHolder holder = fragment.holder;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }

        ViewExtKt.setText(holder.vendorView, kotlin.text.StringsKt.capitalize(vendorText));
        return Unit.INSTANCE;
    }
}
