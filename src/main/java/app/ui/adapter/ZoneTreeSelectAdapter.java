/*
 * Drives the zone-selection tree. FloorItemProvider renders FirstNode groups across the full span
 * and FloorZoneProvider renders SecondNode leaves, with getItemType choosing between them. The
 * adapter holds the selected zone and a (BaseNode, Integer) callback through plain accessors, and
 * the code shown does nothing else with them.
 */
package app.ui.adapter;

import com.telnevio.nhaihomelib.model.NHDeviceZone;

import java.util.List;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ZoneTreeSelectAdapter extends BaseNodeAdapter {
    public Function2<BaseNode, Integer, Unit> listener;
    public NHDeviceZone selectedZone;

    public ZoneTreeSelectAdapter() {
        // Starts with a null node list, so the tree is empty until data is set on the base
        // adapter.
        super(null);
        // Groups use the full-span provider so that in a grid layout each group row fills the
        // whole width.
        addFullSpanNodeProvider(new FloorItemProvider());
        addNodeProvider(new FloorZoneProvider());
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
        // An out-of-range i throws IndexOutOfBoundsException, and a non-BaseNode element fails the
        // cast.
        BaseNode baseNode = (BaseNode) list.get(i);
        if (baseNode instanceof FirstNode) {
            return 0;
        }
        // Any node that is neither FirstNode nor SecondNode yields -1.
        return baseNode instanceof SecondNode ? 1 : -1;
    }
}
