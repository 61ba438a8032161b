package app.details;

import com.beldetor.wifidata.fragments.dialogs.DetailsDialogFragment;

import d.c.b.b.f.a.fb1;

import h.j_2;
import h.p.b.l_2;
import h.p.c.g_2;
import h.p.c.h_2;

/**
 * Callback that writes vendor text into the details dialog; fragment.holder is read on each call,
 * not when this is built.
 */
public final class VendorTextSetter extends h_2 implements l_2<String, j_2> {

    public final DetailsDialogFragment fragment;

    public VendorTextSetter(DetailsDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public j_2 a(String vendorText) {
        // Null text is rejected; throw null ends the call with a NullPointerException.
        if (vendorText == null) {
            g_2.a("vendorText");
            throw null;
        }

        DetailsViewHolder holder = fragment.holder;
        if (holder == null) {
            g_2.b("holder");
            throw null;
        }

        fb1.a(holder.vendorView, h.t.g_2.a(vendorText));
        return j_2.a;
    }
}
