/*
 * Zero-argument callback that clears the vendor text in the details fragment's view holder. It
 * reads the holder when invoked, not when built, so it throws an uninitialized-property exception
 * if the fragment has not assigned one yet.
 */
package app.details;

import com.beldetor.wifidata.fragments.dialogs.DetailsDialogFragment;

import app.common.android.util.view.ext.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearVendorAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {

    public final DetailsDialogFragment fragment;

    public ClearVendorAction(DetailsDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        DetailsViewHolder holder = fragment.holder;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }

        ViewExtKt.setText(holder.vendorView, (String) null);
        return Unit.INSTANCE;
    }
}
