/*
 * Draws one navigation list entry. An outer row holds a weighted inner row and a trailing row. The
 * inner row contains a selection icon, an element sized with h_2.g(8), and a column with the title
 * and optional subtitle. The trailing row holds an optional badge, the summary and an optional
 * path. Every node is built by the same sequence: policy, hash, locals and materialized modifier;
 * then H(); then K with a constructor or r(); then NodePolicySetter, NodeHashSetter when needed,
 * and B1_2.c. Each H() is matched by a later u(), and each T(key) is matched by an O().
 */
package ui.navigation

import E0.d_2

import H0.s0_2

import Qa.j_2
import Qa.n_2

import Z0.g_2

import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.ui.e_2

import c0.B_2
import c0.C_2
import c0.D_2

import g1.I_2

import l0.G_2
import l0.q_2

import o0.B1_2
import o0.l_2

import r1.h_2

/**
 * All displayed values are fixed at construction; invoke copies them into locals before building
 * any node.
 */
class NavigationItemContent(
    @JvmField val selected: Boolean,
    @JvmField val modifier: e_2,
    @JvmField val title: String,
    @JvmField val titleColor: Long,
    @JvmField val subtitle: String,
    @JvmField val subtitleColor: Long,
    @JvmField val badgeCount: Int,
    @JvmField val badge: String,
    @JvmField val summary: String,
    @JvmField val path: String,
) : Function2<l_2, Int, Unit> {
    override fun invoke(
        composer: l_2,
        changed: Int,
    ) {
        // Worked example: changed = 2 gives 2 and 0xb = 2, so when composer.j() is true the whole
        // body is replaced by composer.L(). changed = 3 gives 3 and 11 = 3, so the body always
        // runs.
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.L()
        } else {
            val companion = e_2.c
            val rowModifier = f_2.j(i_2.c(companion, 0.0f, 1, null), j_2.c(16), 0.0f, 2, null)
            val arrangement = c0.b_2.a
            val rowArrangement = arrangement.e()
            val alignment = A0.b_2.a
            val rowAlignment = alignment.i()

            val isSelected = selected
            val boxModifier = modifier
            val titleText = title
            val titleTint = titleColor
            val subtitleText = subtitle
            val subtitleTint = subtitleColor
            val count = badgeCount
            val badgeText = badge
            val summaryText = summary
            val pathText = path

            /** Outer row: icon and texts first, then the trailing texts */
            val rowPolicy = c0.z_2.b(rowArrangement, rowAlignment, composer, 54)
            // rowHash is computed before the node is opened; it is compared with rowUpdater.B()
            // below to decide whether NodeHashSetter runs.
            val rowHash = o0.j_2.a(composer, 0)
            val rowLocals = composer.q()
            val rowMaterialized = androidx.compose.ui.c_2.f(composer, rowModifier)
            val uiNode = g_2.L7
            val rowConstructor = uiNode.a()
            // Before each node is opened, composer.k() is checked and o0.j_2.b() is called when it
            // is null; the same check repeats for every node below.
            if (composer.k() == null) {
                o0.j_2.b()
            }

            composer.H()
            // composer.g() picks between K with a fresh constructor and r(); either way the node
            // stays open until its matching u().
            if (composer.g()) {
                composer.K(rowConstructor)
            } else {
                composer.r()
            }

            val rowUpdater = B1_2.a(composer)
            val rowHashSetter = NodePolicySetter.set(uiNode, rowUpdater, rowPolicy, rowUpdater, rowLocals)
            // NodeHashSetter runs only when rowUpdater.g() is true or the stored B() differs from
            // rowHash, so an unchanged hash skips it.
            if (rowUpdater.g() || rowUpdater.B() != rowHash) {
                NodeHashSetter.set(rowHash, rowUpdater, rowHash, rowHashSetter)
            }

            // The materialized modifier is applied last, after policy, locals and hash, passing
            // uiNode.f().
            B1_2.c(rowUpdater, rowMaterialized, uiNode.f())
            // The inner row receives a modifier built with 1.0f and false; the trailing row is
            // laid out only after the inner row closes.
            val weightModifier = B_2.b(C_2.a, companion, 1.0f, false, 2, null)
            val innerAlignment = alignment.i()
            val innerPolicy = c0.z_2.b(arrangement.f(), innerAlignment, composer, 48)
            val innerHash = o0.j_2.a(composer, 0)
            val innerLocals = composer.q()
            val innerMaterialized = androidx.compose.ui.c_2.f(composer, weightModifier)
            val innerConstructor = uiNode.a()
            if (composer.k() == null) {
                o0.j_2.b()
            }

            composer.H()
            if (composer.g()) {
                composer.K(innerConstructor)
            } else {
                composer.r()
            }

            val innerUpdater = B1_2.a(composer)
            val innerHashSetter = NodePolicySetter.set(uiNode, innerUpdater, innerPolicy, innerUpdater, innerLocals)
            if (innerUpdater.g() || innerUpdater.B() != innerHash) {
                NodeHashSetter.set(innerHash, innerUpdater, innerHash, innerHashSetter)
            }

            B1_2.c(innerUpdater, innerMaterialized, uiNode.f())

            // Only the selected branch wraps the icon in an extra node and chains the caller's
            // modifier into it with .f(boxModifier), so modifier has no effect when selected is
            // false.
            if (isSelected) {
                // Each branch passes its own key to T and is closed by O before leaving the
                // branch.
                composer.T(-228495567)
                val extra = d_2.a(i_2.g(companion, j_2.c(20)), g0.g_2.e()).f(boxModifier)
                val boxPolicy = androidx.compose.foundation.layout.b_2.h(alignment.e(), false)
                val boxHash = o0.j_2.a(composer, 0)
                val boxLocals = composer.q()
                val boxMaterialized = androidx.compose.ui.c_2.f(composer, extra)
                val boxConstructor = uiNode.a()
                if (composer.k() == null) {
                    o0.j_2.b()
                }

                composer.H()
                if (composer.g()) {
                    composer.K(boxConstructor)
                } else {
                    composer.r()
                }

                val boxUpdater = B1_2.a(composer)
                val boxHashSetter = NodePolicySetter.set(uiNode, boxUpdater, boxPolicy, boxUpdater, boxLocals)
                if (boxUpdater.g() || boxUpdater.B() != boxHash) {
                    NodeHashSetter.set(boxHash, boxUpdater, boxHash, boxHashSetter)
                }

                B1_2.c(boxUpdater, boxMaterialized, uiNode.f())
                val boxScope = androidx.compose.foundation.layout.d_2.a
                q_2.a(c1.e_2.c(Ia.a_2.d, composer, 0), "Icon Selected", null, s0_2.b.f(), composer, 3128, 4)
                // u() closes the box opened above; the unselected branch opens no node, so it
                // calls only O().
                composer.u()
                composer.O()
            } else {
                composer.T(-227848163)
                val iconModifier = i_2.g(companion, j_2.c(20))
                q_2.a(c1.e_2.c(Ia.a_2.f, composer, 0), "Icon Unselected", iconModifier, s0_2.b.f(), composer, 3128, 0)
                composer.O()
            }

            D_2.a(i_2.i(companion, h_2.g(8)), composer, 6)
            val columnPolicy = c0.d_2.a(arrangement.g(), alignment.k(), composer, 0)
            val columnHash = o0.j_2.a(composer, 0)
            val columnLocals = composer.q()
            val columnMaterialized = androidx.compose.ui.c_2.f(composer, companion)
            val columnConstructor = uiNode.a()
            if (composer.k() == null) {
                o0.j_2.b()
            }

            composer.H()
            if (composer.g()) {
                composer.K(columnConstructor)
            } else {
                composer.r()
            }

            val columnUpdater = B1_2.a(composer)
            val columnHashSetter = NodePolicySetter.set(uiNode, columnUpdater, columnPolicy, columnUpdater, columnLocals)
            if (columnUpdater.g() || columnUpdater.B() != columnHash) {
                NodeHashSetter.set(columnHash, columnUpdater, columnHash, columnHashSetter)
            }

            B1_2.c(columnUpdater, columnMaterialized, uiNode.f())
            val columnScope = c0.g_2.a
            // The title is always drawn with titleTint; the subtitle below depends on its text.
            val titleModifier = androidx.compose.foundation.c_2.c(companion, Int.MAX_VALUE, 0, 0, 0, null, 0.0f, 62, null)
            val overflow = q1.q_2.a
            G_2.b(titleText, titleModifier, titleTint, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null, (composer.F(n_2.e()) as Qa.d_2).c().a(), composer, 48, 3120, 55288)
            // Group around the optional subtitle: it is drawn only when subtitle has at least one
            // character, using subtitleTint and padding from f_2.l. An empty subtitle still enters
            // and closes the group.
            composer.T(-547264984)
            if ((subtitleText.length > 0)) {
                val subtitlePadding = f_2.l(companion, 0.0f, j_2.c(8), 0.0f, 0.0f, 13, null)
                val subtitleModifier = androidx.compose.foundation.c_2.c(subtitlePadding, Int.MAX_VALUE, 0, 0, 0, null, 0.0f, 62, null)
                G_2.b(subtitleText, subtitleModifier, subtitleTint, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null, (composer.F(n_2.e()) as Qa.d_2).d().c(), composer, 0, 3120, 55288)
            }
            composer.O()
            // The first u() closes the text column and the second closes the inner row, so the
            // trailing row is a sibling of the inner row inside the outer row.
            composer.u()
            composer.u()

            val trailingModifier = i_2.o(companion, null, false, 3, null)
            val trailingAlignment = alignment.a()
            val trailingPolicy = c0.z_2.b(arrangement.f(), trailingAlignment, composer, 48)
            val trailingHash = o0.j_2.a(composer, 0)
            val trailingLocals = composer.q()
            val trailingMaterialized = androidx.compose.ui.c_2.f(composer, trailingModifier)
            val trailingConstructor = uiNode.a()
            if (composer.k() == null) {
                o0.j_2.b()
            }
            composer.H()
            if (composer.g()) {
                composer.K(trailingConstructor)
            } else {
                composer.r()
            }

            val trailingUpdater = B1_2.a(composer)
            val trailingHashSetter = NodePolicySetter.set(uiNode, trailingUpdater, trailingPolicy, trailingUpdater, trailingLocals)
            if (trailingUpdater.g() || trailingUpdater.B() != trailingHash) {
                NodeHashSetter.set(trailingHash, trailingUpdater, trailingHash, trailingHashSetter)
            }

            B1_2.c(trailingUpdater, trailingMaterialized, uiNode.f())
            composer.T(1932372004)
            // The badge appears only when badgeCount is above zero, and it shows the badge string,
            // not the number. With badgeCount 0 and a non-empty badge, nothing is drawn.
            if ((count > 0)) {
                val badgeOverflow = overflow.b()
                val badgeStyle: I_2 = (composer.F(n_2.e()) as Qa.d_2).e().b()
                G_2.b(badgeText, null, titleTint, 0L, null, null, null, 0L, q1.j_2.b.a(), null, 0L, badgeOverflow, false, 1, 0, null, badgeStyle, composer, 100663296, 3120, 55034)
            }
            composer.O()
            // The summary is always drawn, even when empty, using titleTint like the badge and
            // path.
            G_2.b(summaryText, f_2.j(companion, j_2.c(4), 0.0f, 2, null), titleTint, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0, null, (composer.F(n_2.e()) as Qa.d_2).c().a(), composer, 0, 3120, 55288)
            composer.T(1932399247)
            // The path is shown with a leading slash: path "docs" is drawn as "/docs", and an
            // empty path draws nothing.
            if ((pathText.length > 0)) {
                val pathOverflow = overflow.b()
                G_2.b("/$pathText", null, titleTint, 0L, null, null, null, 0L, null, null, 0L, pathOverflow, false, 1, 0, null, (composer.F(n_2.e()) as Qa.d_2).e().b(), composer, 0, 3120, 55290)
            }
            composer.O()
            // Closes the trailing row and then the outer row, matching their H() calls in reverse
            // order.
            composer.u()
            composer.u()
        }
    }
}
