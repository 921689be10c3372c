package app.ui.adapter;

import com.telnevio.nhaihomelib.model.NHDeviceZone;

import java.util.List;

import q3.a_2;
import t3.b_2;
import td.p_2;
import ud.l_2;

public final class ZoneTreeAdapter extends a_2 {
    public p_2 listener;
    public NHDeviceZone selectedZone;

    public ZoneTreeAdapter() {
        super(null, 1, null);
        x0(new FloorFlexProvider());
        y0(new FlexFloorZoneProvider());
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
        // An index i outside the list throws IndexOutOfBoundsException, and an element that is not
        // a b_2 fails the cast.
        b_2 baseNode = (b_2) list.get(i);
        if (baseNode instanceof FirstNode) {
            return 0;
        }
        // Any node type other than FirstNode or SecondNode yields -1.
        return baseNode instanceof SecondNode ? 1 : -1;
    }
}
