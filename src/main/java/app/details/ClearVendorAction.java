package app.details;

import com.beldetor.wifidata.fragments.dialogs.DetailsDialogFragment;

import d.c.b.b.f.a.fb1;

import h.j_2;
import h.p.c.g_2;
import h.p.c.h_2;

/**
 * Counterpart of VendorTextSetter that passes null instead of text to the vendor view.
 */
public final class ClearVendorAction extends h_2 implements h.p.b.a<j_2> {

    public final DetailsDialogFragment fragment;

    public ClearVendorAction(DetailsDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public j_2 invoke() {
        // The fragment's holder must already be set when this runs.
        DetailsViewHolder holder = fragment.holder;
        if (holder == null) {
            g_2.b("holder");
            throw null;
        }

        fb1.a(holder.vendorView, (String) null);
        return j_2.a;
    }
}
