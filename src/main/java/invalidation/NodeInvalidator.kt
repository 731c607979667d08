/*
 * Batches invalidations of DeferredValue keys and applies them in one deferred pass. enqueue,
 * requeue and enqueueLayout add a node and its DeferredValue to paired lists and call
 * scheduleFlush. scheduleFlush hands processPending to owner.u once, and does not do so again
 * until processPending resets the flag. processPending visits each queued entry whose node passes
 * x1(), and visitSubtreeIf gathers matching consumers into one set. It then empties the lists and
 * calls W1 on each gathered consumer.
 */
package invalidation

import Z0.F_2
import Z0.b0_2
import Z0.c_2
import Z0.i0_2
import Z0.k_2
import Z0.m_2

import androidx.compose.ui.e_2

import java.util.HashSet

import q0.b_2

internal class NodeInvalidator(
    private val owner: i0_2,
) {
    /**
     * pendingNodes and pendingValues are paired by index: processPending reads slot i of both, so
     * every add must go to both lists together. The layout pair below follows the same rule.
     */
    private val pendingNodes = b_2(arrayOfNulls<c_2>(16), 0)
    private val pendingValues = b_2(arrayOfNulls<DeferredValue>(16), 0)
    /**
     * Holds k_2.m(node) rather than the node itself; processPending casts these entries to F_2 and
     * visits j0().k() of each.
     */
    private val pendingLayoutNodes = b_2(arrayOfNulls<F_2>(16), 0)
    private val pendingLayoutValues = b_2(arrayOfNulls<DeferredValue>(16), 0)
    /**
     * True from the first scheduleFlush until processPending starts; while true, further enqueues
     * only add entries and rely on the flush already handed to owner.
     */
    private var scheduled = false

    fun enqueue(
        node: c_2,
        value: DeferredValue,
    ) {
        pendingNodes.b(node)
        pendingValues.b(value)
        scheduleFlush()
    }

    fun enqueueLayout(
        node: c_2,
        value: DeferredValue,
    ) {
        pendingLayoutNodes.b(k_2.m(node))
        pendingLayoutValues.b(value)
        scheduleFlush()
    }

    /**
     * Walks every queued node that is still attached, then updates all
     * consumers collected on the way.
     */
    fun processPending() {
        // Cleared before any work, so an entry queued from the W1 calls at the end of this pass
        // schedules a new flush.
        scheduled = false
        // A set, so a consumer reached from several queued entries in the same pass receives W1
        // only once.
        val finishedPasses: MutableSet<c_2> = HashSet()
        val layoutCount = pendingLayoutNodes.n()
        // The do-while body runs at least once, so this count check is what keeps an empty queue
        // from reading slot 0.
        if (layoutCount > 0) {
            val layoutNodes = pendingLayoutNodes.m()
            var index = 0
            do {
                val node = layoutNodes[index] as F_2
                val valueForFrame = pendingLayoutValues.m()[index] as DeferredValue

                // Entries whose node fails x1() are dropped without a visit; visitSubtreeIf would
                // reject such a node with its unattached-node message.
                if (node.j0().k().x1()) {
                    visitSubtreeIf(node.j0().k(), valueForFrame, finishedPasses)
                }
            } while (++index < layoutCount)
        }
        // Both layout lists are cleared together, which keeps the index pairing for the next
        // batch.
        pendingLayoutNodes.h()
        pendingLayoutValues.h()
        val nodeCount = pendingNodes.n()
        if (nodeCount > 0) {
            val nodes = pendingNodes.m()
            var index = 0
            do {
                val node = nodes[index] as c_2
                val valueForFrame: DeferredValue = pendingValues.m()[index] as DeferredValue

                if (node.x1()) {
                    visitSubtreeIf(node, valueForFrame, finishedPasses)
                }
            } while (++index < nodeCount)
        }
        pendingNodes.h()
        pendingValues.h()
        // Runs only after all four lists are cleared, so W1 callbacks that enqueue again start a
        // fresh batch.
        finishedPasses.forEach(c_2::W1)
    }

    fun scheduleFlush() {
        if (!scheduled) {
            scheduled = true
            owner.u(::processPending)
        }
    }

    /**
     * Does exactly what enqueue does; both paths feed the same two lists.
     */
    fun requeue(
        node: c_2,
        value: DeferredValue,
    ) {
        pendingNodes.b(node)
        pendingValues.b(value)
        scheduleFlush()
    }

    /**
     * Depth-first walk below [node] that collects the consumers reading [deferredValue]
     * into [finishedPasses]. The walk does not descend below a node that provides
     * [deferredValue] itself.
     */
    private fun visitSubtreeIf(
        node: e_2.c_2,
        deferredValue: DeferredValue,
        finishedPasses: MutableSet<c_2>,
    ) {
        // Bit mask tested with `and` against n1() and s1(); a node is examined only when the
        // result is nonzero.
        val type = b0_2.a(32)
        if (!node.W().x1()) {
            W0.a_2.b("visitSubtreeIf called on an unattached node")
        }

        val stack = b_2(arrayOfNulls<e_2.c_2>(16), 0)
        val child = node.W().o1()

        // Seeds the walk with node.W().o1() when present; otherwise k_2.a seeds the stack from
        // node.W() itself.
        if (child == null) {
            k_2.a(stack, node.W())
        } else {
            stack.b(child)
        }

        outer@ while (stack.q()) {
            // Takes the entry at the last index, which gives the depth-first order.
            val branch = stack.v(stack.n() - 1)
            if (branch.n1() and type != 0) {
                var current: e_2.c_2? = branch
                while (current != null) {
                    if (current.s1() and type != 0) {
                        var candidate: e_2.c_2? = current
                        var delegates: b_2<e_2.c_2>? = null
                        while (candidate != null) {
                            if (candidate is ValueProviderNode) {
                                if (candidate is c_2) {
                                    if (candidate.Q1() is ValueConsumer && candidate.R1().contains(deferredValue)) {
                                        finishedPasses.add(candidate)
                                    }
                                }
                                // continue@outer skips the rest of this branch's o1() chain and
                                // also the k_2.a call at the bottom, so nothing below a provider
                                // of the same value is visited.
                                if (candidate.providedValues.contains(deferredValue)) {
                                    continue@outer
                                }
                            } else if (candidate.s1() and type != 0 && candidate is m_2) {
                                // Only the delegates of the requested kind are followed
                                var delegate = candidate.R1()
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.s1() and type != 0) {
                                        // Example: matching delegates A, B and C. A becomes the
                                        // candidate. At B, A and B move into delegates and
                                        // candidate becomes null. C is then added, giving a count
                                        // of 3.
                                        if (++count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (delegates == null) {
                                                delegates = b_2(arrayOfNulls<e_2.c_2>(16), 0)
                                            }
                                            if (candidate != null) {
                                                delegates.b(candidate)
                                                candidate = null
                                            }
                                            delegates.b(delegate)
                                        }
                                    }
                                    delegate = delegate.o1()
                                }
                                // With exactly one match, the loop continues with that delegate
                                // directly, without allocating delegates.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Reached after a provider, a non-m_2 node, or zero or several
                            // matching delegates; the next candidate comes from k_2.b(delegates).
                            candidate = k_2.b(delegates)
                        }
                    }
                    current = current.o1()
                }
            }
            // Reached only when no provider of deferredValue was found on this branch.
            k_2.a(stack, branch)
        }
    }
}
