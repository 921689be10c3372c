package app.ui.adapter;

import com.telnevio.nhaihomelib.model.NHDeviceZone;

import java.util.List;

import q3.a_2;
import t3.b_2;
import td.p_2;
import ud.l_2;

public final class ZoneTreeSelectAdapter extends a_2 {
    public p_2 listener;
    public NHDeviceZone selectedZone;

    /**
     * Uses the same FirstNode and SecondNode typing as ZoneTreeAdapter, but registers
     * FloorItemProvider and FloorZoneProvider instead.
     */
    public ZoneTreeSelectAdapter() {
        super(null, 1, null);
        x0(new FloorItemProvider());
        y0(new FloorZoneProvider());
    }

    public final NHDeviceZone getSelectedZone() {
        return this.selectedZone;
    }

    public final void setSelectedZone(NHDeviceZone selectedZone) {
        this.selectedZone = selectedZone;
    }

    public final p_2 getListener() {
        return this.listener;
    }

    public final void setListener(p_2 nodeClickListener) {
        this.listener = nodeClickListener;
    }

    // 0 for a zone group row, 1 for a zone row
    @Override
    public int u0(List list, int i) {
        l_2.f(list, "data");
        // An out-of-range i throws IndexOutOfBoundsException, and a non-b_2 element fails the
        // cast.
        b_2 baseNode = (b_2) list.get(i);
        if (baseNode instanceof FirstNode) {
            return 0;
        }
        return baseNode instanceof SecondNode ? 1 : -1;
    }
}
