/*
 * Leaf row of the zone tree that holds one NHDeviceZone. Equality and hashing depend only on the
 * zone: two null zones are equal, and a null zone hashes to 0.
 */
package app.ui.adapter;

import com.telnevio.nhaihomelib.model.NHDeviceZone;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;
import kotlin.jvm.internal.Intrinsics;

public final class SecondNode extends BaseNode {
    public final NHDeviceZone zone;

    public SecondNode(NHDeviceZone nHDeviceZone) {
        this.zone = nHDeviceZone;
    }

    @Override
    public List getChildNode() {
        // A null child list means this node has no children to expand.
        return null;
    }

    public final NHDeviceZone getZone() {
        return this.zone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecondNode)) {
            return false;
        }
        return Intrinsics.areEqual(this.zone, ((SecondNode) obj).zone);
    }

    @Override
    public int hashCode() {
        NHDeviceZone nHDeviceZone = this.zone;
        if (nHDeviceZone == null) {
            return 0;
        }
        return nHDeviceZone.hashCode();
    }

    @Override
    public String toString() {
        return "SecondNode(zone=" + this.zone + ")";
    }
}
