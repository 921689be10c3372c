/*
 * Hands out and reclaims subscriber slots kept in a growable array, changing shared state only
 * while holding the object's lock. allocateSlot grows the array as needed and scans round-robin
 * from nextSlotIndex. freeSlot collects continuations while locked and resumes them after
 * releasing the lock.
 */
package app.flow

internal abstract class SharedFlowBase {
    var slots: Array<FlowTreeNode?>? = null
        private set
    var subscriberCount = 0
        private set
    private var nextSlotIndex = 0


    abstract fun createSlot(): FlowTreeNode

    abstract fun createSlotArray(size: Int): Array<FlowTreeNode?>


    internal fun allocateSlot(): FlowTreeNode {
        return synchronized(this) {
            val slotsCopy = slots ?: createSlotArray(2).also { slots = it }
            // The array doubles when the subscriber count reaches its size, e.g. 2 subscribers in
            // 2 slots gives 4 slots, the new ones null.
            val slotsCopy2 = if (subscriberCount >= slotsCopy.size) {
                slotsCopy.copyOf(slotsCopy.size * 2).also { slots = it }
            } else {
                slotsCopy
            }
            var index = nextSlotIndex
            var slot: FlowTreeNode
            // Walk the slots round-robin, creating missing ones, until one accepts this flow
            while (true) {
                slot = slotsCopy2[index] ?: createSlot().also { slotsCopy2[index] = it }
                if (++index >= slotsCopy2.size) index = 0
                if (slot.accepts(this)) break
            }
            // The next allocation starts scanning just past the slot that was taken.
            nextSlotIndex = index
            subscriberCount++
            return slot
        }
    }

    internal fun freeSlot(slot: FlowTreeNode) {
        val resumes = synchronized(this) {
            subscriberCount--
            nextSlotIndex = if (subscriberCount == 0) 0 else nextSlotIndex

            slot.childrenOf(this)
        }

        // Resuming outside the lock lets resumed code call back into this object without blocking
        // on the lock.
        resumes.forEach { it?.resumeWith(Result.success(Unit)) }
    }
}
