/*
 * Drives a two-level zone tree. FirstNode group rows go through a full-span provider and
 * SecondNode leaves through a regular provider, and getItemType maps each node to its view type.
 * The adapter also stores a selected zone and a (BaseNode, Integer) callback behind getters and
 * setters; the code shown only stores them.
 */
package app.ui.adapter;

import com.telnevio.nhaihomelib.model.NHDeviceZone;

import java.util.List;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ZoneTreeAdapter extends BaseNodeAdapter {
    public Function2<BaseNode, Integer, Unit> listener;
    public NHDeviceZone selectedZone;

    public ZoneTreeAdapter() {
        // Null is passed as the initial node list, so rows appear only after data is given to the
        // base adapter.
        super(null);
        // The full-span registration makes group rows span the whole width when the list uses a
        // grid layout.
        addFullSpanNodeProvider(new FloorFlexProvider());
        addNodeProvider(new FlexFloorZoneProvider());
    }

    public final NHDeviceZone getSelectedZone() {
        return this.selectedZone;
    }

    public final void setSelectedZone(NHDeviceZone selectedZone) {
        this.selectedZone = selectedZone;
    }

    public final Function2<BaseNode, Integer, Unit> getListener() {
        return this.listener;
    }

    public final void setListener(Function2<BaseNode, Integer, Unit> nodeClickListener) {
        this.listener = nodeClickListener;
    }

    // 0 for a zone group row, 1 for a zone row
    @Override
    public int getItemType(List<? extends BaseNode> list, int i) {
        Intrinsics.checkNotNullParameter(list, "data");
        // An index i outside the list throws IndexOutOfBoundsException, and an element that is not
        // a BaseNode fails the cast.
        BaseNode baseNode = (BaseNode) list.get(i);
        if (baseNode instanceof FirstNode) {
            return 0;
        }
        // A node that is neither FirstNode nor SecondNode yields -1.
        return baseNode instanceof SecondNode ? 1 : -1;
    }
}
