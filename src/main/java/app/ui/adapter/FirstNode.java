/*
 * Expandable group row of a zone tree. It wraps an NHDeviceZone and the list of child nodes handed
 * to the node adapter, and it starts collapsed. equals and hashCode use both the child list and
 * the zone, so two groups match only when both are equal.
 */
package app.ui.adapter;

import com.telnevio.nhaihomelib.model.NHDeviceZone;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import kotlin.jvm.internal.Intrinsics;

public final class FirstNode extends BaseExpandNode {
    /**
     * The list reference is kept, so later changes to that list change the children the tree sees.
     */
    public final List children;
    public final NHDeviceZone zone;

    public FirstNode(List list, NHDeviceZone nHDeviceZone) {
        this.children = list;
        this.zone = nHDeviceZone;
        // Every group starts collapsed, so its children stay hidden until it is expanded.
        setExpanded(false);
    }

    @Override
    public List getChildNode() {
        return this.children;
    }

    public final NHDeviceZone getZone() {
        return this.zone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstNode)) {
            return false;
        }
        FirstNode firstNode = (FirstNode) obj;
        return Intrinsics.areEqual(getChildNode(), firstNode.getChildNode()) && Intrinsics.areEqual(this.zone, firstNode.zone);
    }

    @Override
    public int hashCode() {
        int hashCode;
        // The hash is 31 × childListHash + zoneHash, using 0 for a null part; for example, hashes
        // 2 and 5 give 67.
        int hashCode2 = (getChildNode() == null ? 0 : getChildNode().hashCode()) * 31;
        NHDeviceZone nHDeviceZone = this.zone;
        if (nHDeviceZone != null) {
            hashCode = nHDeviceZone.hashCode();
        } else {
            hashCode = 0;
        }
        return hashCode2 + hashCode;
    }

    @Override
    public String toString() {
        return "FirstNode(childNode=" + getChildNode() + ", zone=" + this.zone + ")";
    }
}
