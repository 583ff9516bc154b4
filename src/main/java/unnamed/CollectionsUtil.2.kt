package unnamed

import android.content.res.Resources
import android.util.Base64
import android.util.TypedValue
import tv.dalritix.app.data.SearchItem
import tv.dalritix.app.data.SearchResponse
import tv.dalritix.app.data.SearchSection

object CollectionsUtil {

    @JvmField
    var cachedEntry: p5? = null

    @JvmField
    var cachedSource: ws? = null

    /** Lower-case hexadecimal digits. */
    @JvmField
    val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    lateinit var LABEL_STYLE: zy

    lateinit var CAPTION_STYLE: zy

    lateinit var LIST_STYLE: zy

    lateinit var DEFAULT_SPEC: vw

    lateinit var STACK_TRACE: Array<StackTraceElement>

    /**
     * Shows [text] (or [instanceKey] while empty) as a clickable row; once clicked it switches to an
     * editable field that reports changes through [isSelected].
     */
    @JvmStatic
    fun ToggleableText(
        text: String,
        isSelected: yy0,
        instanceKey: String,
        modifier: t42,
        composer: h01,
        changed: Int,
    ) {
        composer.a0(1932272410)
        // Each parameter has a three-bit slot: 4 means it changed since the last call and 2 means
        // it did not. Bit 0 comes from the caller's flags. For example, if text is unchanged, its
        // slot adds 2.
        val dirty = changed or (if (composer.f(text)) 4 else 2)
        // Mask 0x493 covers bit 0 and the slots at bits 1, 4, 7 and 10. The body is skipped only
        // when the masked value equals 0x492 (1170), the pattern where every slot reads unchanged.
        if (composer.R(dirty and 1, (dirty and 0x493) != 1170)) {
            val empty = vz.a
            // A value stored here comes back on later calls; the sentinel means nothing is stored
            // yet. The editing flag starts false, so the first call always draws the clickable
            // row.
            var editingValue = composer.O()
            if (editingValue === empty) {
                editingValue = zn1.s(false)
                composer.j0(editingValue)
            }
            val editing = editingValue as y82
            if (editing.value as Boolean) {
                // This branch and the row below open groups with different keys, so the values
                // each one stores stay apart when the row switches to the field.
                composer.Z(-1119080264)
                var requesterValue = composer.O()
                if (requesterValue === empty) {
                    requesterValue = cw0()
                    composer.j0(requesterValue)
                }
                val focusRequester = requesterValue as cw0
                val keyboard = composer.j(q00.q) as uj3
                val focusManager = composer.j(q00.i) as sv0
                var focusedValue = composer.O()
                if (focusedValue === empty) {
                    focusedValue = zn1.s(false)
                    composer.j0(focusedValue)
                }
                val focused = focusedValue as y82
                val keyboardChanged = composer.f(keyboard)
                var effect = composer.O()
                // The effect is rebuilt whenever the keyboard object changes, so it never holds a
                // stale keyboard.
                if (keyboardChanged || effect === empty) {
                    effect = ss1(keyboard, focusRequester, null, 5.toByte())
                    composer.j0(effect)
                }
                launchEffect(effect as mz0, composer, Unit)
                val requesterModifier = hv1.v(modifier, focusRequester)
                var focusCallback = composer.O()
                if (focusCallback === empty) {
                    focusCallback = f62(focused, editing, 5.toByte())
                    composer.j0(focusCallback)
                }
                val focusModifier = bf1.C(requesterModifier, focusCallback as yy0)
                val managerChanged = composer.h(focusManager)
                var keyCallback = composer.O()
                // The key handler depends only on the focus manager, so only a new manager forces
                // a new handler.
                if (managerChanged || keyCallback === empty) {
                    keyCallback = z9(focusManager, 6.toByte())
                    composer.j0(keyCallback)
                }
                val keyModifier = cf1.L(focusModifier, keyCallback as yy0)
                val keyboardOptions = qh1(0, 3, 119)
                val actionChanged = composer.f(keyboard) or composer.h(focusManager)
                var doneCallback = composer.O()
                // The done action uses both the keyboard and the focus manager, so a change to
                // either rebuilds it.
                if (actionChanged || doneCallback === empty) {
                    doneCallback = hz2(keyboard, focusManager, 17.toByte())
                    composer.j0(doneCallback)
                }
                val onDone = doneCallback as yy0
                // Bits 0xe pass text's change slot on. 0x61b0 sets the slots for the arguments
                // this call supplies itself.
                wp.l(
                    text, isSelected, instanceKey, keyModifier, keyboardOptions, ph1(47, onDone), composer,
                    (dirty and 0xe) or 0x61b0, 0,
                )
                composer.p(false)
                // This branch returns early and never reaches the restart registration at the end.
                // It registers its own restart here, passing the caller's original flags.
                val scope = composer.t()
                if (scope != null) {
                    scope.d = h74(text, isSelected, instanceKey, modifier, changed, 0.toByte())
                }
                return
            }
            composer.Z(-1117927064)
            composer.p(false)
            var focusedValue = composer.O()
            if (focusedValue === empty) {
                focusedValue = zn1.s(false)
                composer.j0(focusedValue)
            }
            val focused = focusedValue as y82
            // The same 12-unit rounded shape is used for the background and the focus border
            // below. Keep them equal or the border will not line up.
            val shaped = cf1.p(modifier, v43.a(12.0f))
            var focusCallback = composer.O()
            if (focusCallback === empty) {
                focusCallback = y64(focused, 7.toByte())
                composer.j0(focusCallback)
            }
            val focusModifier = bf1.C(shaped, focusCallback as yy0)
            var clickCallback = composer.O()
            if (clickCallback === empty) {
                clickCallback = mb3(editing, 25.toByte())
                composer.j0(clickCallback)
            }
            val rowModifier = hv1.H(
                ed4.j(
                    withColoredShape(hv1.s(15, clickCallback as wy0, focusModifier, null, false), h84.b, cf1.J),
                    1.0f,
                    if (focused.value as Boolean) h84.e else h84.c,
                    v43.a(12.0f),
                ),
                16.0f,
                16.0f,
            )
            val alignment = r4.w
            val rowPolicy = b53.a(h04.b, alignment, composer, 48)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = ed4.C(composer, rowModifier)
            composer.c0()
            if (composer.S) {
                composer.k(zi1.d0)
            } else {
                composer.m0()
            }
            uo1.s(r4.P, composer, rowPolicy)
            uo1.s(r4.O, composer, locals)
            uo1.s(r4.Q, composer, keyHash)
            uo1.r(composer)
            uo1.s(r4.N, composer, materialized)
            y81.a(uo1.i(), null, null, if (focused.value as Boolean) h84.e else h84.h, composer, 48, 4)
            vp1.a(composer, wh3.l(q42.b, 12.0f))
            // When text is empty, instanceKey is shown as a placeholder in a dimmer colour than
            // real text.
            ou3.b(
                if (text.isEmpty()) instanceKey else text, null, if (text.isEmpty()) h84.h else h84.g, ar1.D(16),
                null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960, 241642,
            )
            composer.p(true)
        } else {
            composer.U()
        }
        // This covers both the row branch and the skipped call. The editing branch returned
        // earlier.
        val scope = composer.t() ?: return
        scope.d = h74(text, isSelected, instanceKey, modifier, changed, 1.toByte())
    }

    @JvmStatic
    fun translateMatrix(result: FloatArray, tx: Float, ty: Float, temp: FloatArray) {
        // temp is scratch: it is reset and overwritten on every call, so callers must not expect
        // its contents to survive.
        MatrixUtils.reset(temp)
        MatrixUtils.translate(temp, tx, ty)
        transposeMatrix4x4(result, temp)
    }

    /**
     * One search result row: thumbnail or kind icon, name, status line and a selection marker,
     * followed by an optional "versions" chip when [onVersionsClick] is given.
     */
    @JvmStatic
    fun SearchResultCard(
        item: SearchItem,
        onClick: wy0,
        onVersionsClick: wy0?,
        modifier: t42,
        versionsModifier: t42?,
        isSelected: Boolean,
        utilized: h01,
        others: Int,
        others1: Int,
    ) {
        var selected = isSelected
        utilized.a0(494393490)
        // Slots work as in ToggleableText: 4 or 32 mark item or onClick as changed, 2 or 16 as
        // unchanged.
        val itemFlags = (if (utilized.h(item)) 4 else 2) or others or (if (utilized.h(onClick)) 32 else 16)
        val versionsFlags =
            (if ((others and 0x180) == 0) itemFlags or (if (utilized.h(onVersionsClick)) 256 else 128) else itemFlags) or
                (if (utilized.f(modifier)) 2048 else 1024)
        // Bit 0x10 of others1 means versionsModifier was left at its default. Its slot is then
        // filled with 0x6000, so the caller's value is never compared.
        val versionsDefault = others1 and 0x10
        var versionsTarget: t42? = versionsModifier
        val targetFlags = if (versionsDefault != 0) {
            versionsFlags or 0x6000
        } else {
            versionsFlags or (if (utilized.f(versionsModifier)) 16384 else 8192)
        }
        // Bit 0x20 means isSelected was defaulted; selected is then forced to false below.
        val selectedDefault = others1 and 0x20
        val dirty = if (selectedDefault != 0) {
            targetFlags or 0x30000
        } else {
            targetFlags or (if (utilized.g(selected)) 131072 else 65536)
        }
        // 0x12493 masks bit 0 and the slots up to bit 16. 74898 (0x12492) is the all-unchanged
        // pattern that allows the body to be skipped.
        if (utilized.R(dirty and 1, (0x12493 and dirty) != 74898)) {
            val base = q42.b
            // Defaults are resolved before any use, so the restart registered at the end receives
            // the resolved values together with the original others1.
            versionsTarget = if (versionsDefault != 0) base else versionsTarget
            if (selectedDefault != 0) {
                selected = false
            }
            val empty = vz.a
            var focusedValue = utilized.O()
            if (focusedValue === empty) {
                focusedValue = zn1.s(false)
                utilized.j0(focusedValue)
            }
            val cardFocused = focusedValue as y82
            val isLive = item.kind == ItemKind.LIVE
            val status = CorrectedQuery.statusLabel(item)
            val image = item.image
            val outerModifier = wh3.c(base, 1.0f)
            val alignment = r4.w
            val arrangement = h04.b
            val outerPolicy = b53.a(arrangement, alignment, utilized, 48)
            val outerHash = utilized.T.hashCode()
            val outerLocals = utilized.l()
            val outerMaterialized = ed4.C(utilized, outerModifier)
            utilized.c0()
            val inserting = utilized.S
            val nodeFactory = zi1.d0
            if (inserting) {
                utilized.k(nodeFactory)
            } else {
                utilized.m0()
            }
            val setPolicy = r4.P
            uo1.s(setPolicy, utilized, outerPolicy)
            val setLocals = r4.O
            uo1.s(setLocals, utilized, outerLocals)
            val setHash = r4.Q
            uo1.s(setHash, utilized, outerHash)
            uo1.r(utilized)
            val setModifier = r4.N
            uo1.s(setModifier, utilized, outerMaterialized)
            val weighted = pj1(1.0f, true).d(modifier)
            var focusCallback = utilized.O()
            if (focusCallback === empty) {
                focusCallback = eb(cardFocused, 27.toByte())
                utilized.j0(focusCallback)
            }
            val cardModifier = hv1.H(
                ed4.j(
                    withColoredShape(
                        hv1.s(15, onClick, bf1.C(weighted, focusCallback as yy0), null, false),
                        if (cardFocused.value as Boolean) h84.b else h84.a,
                        v43.a(10.0f),
                    ),
                    2.0f,
                    if (cardFocused.value as Boolean) h84.e else ow.f,
                    v43.a(10.0f),
                ),
                16.0f,
                10.0f,
            )
            val cardPolicy = b53.a(arrangement, alignment, utilized, 48)
            val cardHash = utilized.T.hashCode()
            val cardLocals = utilized.l()
            val cardMaterialized = ed4.C(utilized, cardModifier)
            utilized.c0()
            if (utilized.S) {
                utilized.k(nodeFactory)
            } else {
                utilized.m0()
            }
            uo1.s(setPolicy, utilized, cardPolicy)
            uo1.s(setLocals, utilized, cardLocals)
            d12.n(cardHash, utilized, setHash, utilized)
            uo1.s(setModifier, utilized, cardMaterialized)
            // Live items get a 52×52 thumbnail; every other kind gets 40×58.
            val thumbSize = wh3.j(base, if (isLive) 52.0f else 40.0f, if (!isLive) 58.0f else 52.0f)
            val thumbColor = h84.b
            val thumbModifier = withColoredShape(thumbSize, thumbColor, v43.a(6.0f))
            val thumbPolicy = on.c(r4.q, false)
            val thumbHash = utilized.T.hashCode()
            val thumbLocals = utilized.l()
            val thumbMaterialized = ed4.C(utilized, thumbModifier)
            utilized.c0()
            if (utilized.S) {
                utilized.k(nodeFactory)
            } else {
                utilized.m0()
            }
            uo1.s(setPolicy, utilized, thumbPolicy)
            uo1.s(setLocals, utilized, thumbLocals)
            d12.n(thumbHash, utilized, setHash, utilized)
            uo1.s(setModifier, utilized, thumbMaterialized)
            val cardState: gm3
            // A missing or rejected image falls back to an icon chosen by kind, drawn at 24 units.
            if (image != null && !hn3.Z(image)) {
                utilized.Z(-1876597304)
                val scale = if (isLive) t20.b else t20.a
                uq1.a(image, null, hv1.G(wh3.c, if (isLive) 6.0f else 0.0f), scale, utilized, 48, 1976)
                utilized.p(false)
                cardState = cardFocused
            } else {
                cardState = cardFocused
                utilized.Z(-1876289970)
                // Fallback icon chosen by the item's kind.
                val icon: fa1 = when (item.kind.ordinal) {
                    0 -> ar1.B()
                    1 -> bq1.n()
                    2 -> mq1.v()
                    else -> {
                        ho0.i()
                        return
                    }
                }
                val iconTint = h84.h
                y81.a(icon, null, wh3.i(base, 24.0f), iconTint, utilized, 432, 0)
                utilized.p(false)
            }
            utilized.p(true)
            vp1.a(utilized, wh3.l(base, 14.0f))
            val textWeight = pj1(1.0f, true)
            val columnPolicy = dx.a(h04.c, r4.x, utilized, 0)
            val columnHash = utilized.T.hashCode()
            val columnLocals = utilized.l()
            val columnMaterialized = ed4.C(utilized, textWeight)
            utilized.c0()
            if (utilized.S) {
                utilized.k(nodeFactory)
            } else {
                utilized.m0()
            }
            uo1.s(setPolicy, utilized, columnPolicy)
            uo1.s(setLocals, utilized, columnLocals)
            d12.n(columnHash, utilized, setHash, utilized)
            uo1.s(setModifier, utilized, columnMaterialized)
            val name = item.name
            val title = name ?: ""
            val titleColor = h84.g
            ou3.b(
                title, null, titleColor, ar1.D(17), vx0.q, null, 0L, null, 0L, 2, false, 1, 0, null, null, utilized,
                1597440, 24960, 241578,
            )
            if (status != null) {
                k41.q(utilized, 85299466, base, 3.0f, utilized)
                // Only the exact label "LIVE NOW" gets the highlight colour and a different
                // weight. Any other status uses the dim colour.
                ou3.b(
                    status, null, if (status == "LIVE NOW") h84.e else h84.h, ar1.D(13),
                    if (status == "LIVE NOW") vx0.s else vx0.p, null, 0L, null, 0L, 2, false, 1, 0, null, null,
                    utilized, 24576, 24960, 241578,
                )
                utilized.p(false)
            } else {
                utilized.Z(85676178)
                utilized.p(false)
            }
            utilized.p(true)
            if (selected) {
                utilized.Z(1216333564)
                y81.a(wp.D(), "Selected", null, h84.e, utilized, 48, 4)
                utilized.p(false)
            } else {
                utilized.Z(1216447489)
                // The trailing marker follows the card's focus, so it highlights together with the
                // card border.
                y81.a(do1.k(), "Open", null, if (cardState.value as Boolean) h84.e else h84.h, utilized, 48, 4)
                utilized.p(false)
            }
            utilized.p(true)
            // The chip needs both a click handler and item.showVersions. Either one alone shows
            // nothing, though the spacer's group is still opened and closed.
            if (onVersionsClick != null && item.showVersions) {
                utilized.Z(1490773211)
                vp1.a(utilized, wh3.l(base, 10.0f))
                var versionsFocusedValue = utilized.O()
                if (versionsFocusedValue === empty) {
                    versionsFocusedValue = zn1.s(false)
                    utilized.j0(versionsFocusedValue)
                }
                val versionsFocused = versionsFocusedValue as y82
                // For example, versions = 3 gives "3 versions".
                val versionsText = item.versions.toString() + " versions"
                val versionsColor = if (versionsFocused.value as Boolean) h84.a else titleColor
                val versionsSize = ar1.D(15)
                val versionsWeight = vx0.r
                var versionsFocusCallback = utilized.O()
                if (versionsFocusCallback === empty) {
                    versionsFocusCallback = eb(versionsFocused, 28.toByte())
                    utilized.j0(versionsFocusCallback)
                }
                ou3.b(
                    versionsText,
                    hv1.H(
                        ed4.j(
                            withColoredShape(
                                hv1.s(15, onVersionsClick, bf1.C(versionsTarget, versionsFocusCallback as yy0), null, false),
                                if (versionsFocused.value as Boolean) h84.e else thumbColor,
                                v43.a(10.0f),
                            ),
                            2.0f,
                            h84.e,
                            v43.a(10.0f),
                        ),
                        16.0f,
                        14.0f,
                    ),
                    versionsColor, versionsSize, versionsWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, utilized,
                    1597440, 0, 262056,
                )
                utilized.p(false)
            } else {
                utilized.Z(1491466092)
                utilized.p(false)
            }
            utilized.p(true)
        } else {
            utilized.U()
        }
        val scope = utilized.t()
        if (scope != null) {
            scope.d = x64(item, onClick, onVersionsClick, modifier, versionsTarget, selected, others, others1)
        }
    }

    /** Checks a range that starts at 0 and ends at [toIndex] against [size]. */
    @JvmStatic
    fun checkRangeIndexes(size: Int, toIndex: Int) {
        // The range is half-open: toIndex equal to size passes. With size 5, toIndex 5 is accepted
        // and 6 is reported.
        if (toIndex >= 0) {
            if (toIndex <= size) {
                return
            }
            s80.f("toIndex ($toIndex) is greater than size ($size).")
            return
        }
        // This message is reached only for a negative toIndex, because the start of the range is
        // fixed at 0.
        ho0.k("fromIndex (0) is greater than toIndex ($toIndex).")
    }

    /** Lays out the sections of [state], keeping only items accepted by [itemFilter] and dropping empty sections. */
    @JvmStatic
    fun SearchResultsList(
        state: SearchResponse,
        searchInProgress: String,
        itemFilter: yy0,
        listState: om1,
        controller: v33,
        onItemAction: mz0,
        onItemClick: yy0,
        utilized: h01,
        others: Int,
    ) {
        utilized.a0(1789521731)
        // Slots run from state (4/2) through controller (16384/8192); onItemAction adds
        // 131072/65536 below.
        val flags = others or (if (utilized.h(state)) 4 else 2) or (if (utilized.f(searchInProgress)) 32 else 16) or
            (if (utilized.h(itemFilter)) 256 else 128) or (if (utilized.f(listState)) 2048 else 1024) or
            (if (utilized.h(controller)) 16384 else 8192)
        val dirty = (if (utilized.h(onItemAction)) 131072 else 65536) or flags
        // 0x92492 (599186) is the all-unchanged pattern for bit 0 and slots up to bit 19. Any slot
        // reading changed runs the body.
        if (utilized.R(dirty and 1, (0x92493 and dirty) != 599186)) {
            // Items are filtered inside each section first. Sections left empty are then dropped,
            // and the section order is kept.
            val sections = state.displaySections().map { searchSection: SearchSection ->
                searchSection to searchSection.items.filter { searchItem ->
                    itemFilter.a(searchItem) as Boolean
                }
            }.filter { (_, items) -> items.isNotEmpty() }
            val showCorrectedQuery = CorrectedQuery.correctedQueryFor(state, searchInProgress)
            // Controller's slot sits at bits 13–14. Shifting right by 12 moves it to bits 1–2 (4
            // or 2), which is the first-slot position the callee reads.
            controller.a((dirty shr 12) and 0xe, utilized)
            val fillModifier = wh3.c
            val contentPadding = hv1.h(7, 24.0f)
            val spacing = ff(6.0f, true, ho0(4.toByte()))
            // The tests against 32, 256 and 131072 read the changed value of the searchInProgress,
            // itemFilter and onItemAction slots.
            val changed = utilized.f(showCorrectedQuery) or utilized.h(sections) or utilized.h(state) or
                ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or utilized.h(controller) or
                ((0x70000 and dirty) == 131072)
            var content = utilized.O()
            // The list content is rebuilt only when one of the inputs above changed. Otherwise the
            // stored builder is reused.
            if (changed || content === vz.a) {
                val builder = rr0(
                    showCorrectedQuery, sections, state, itemFilter, searchInProgress, controller, onItemAction,
                    onItemClick,
                )
                utilized.j0(builder)
                content = builder
            }
            wk2.b(
                fillModifier, listState, contentPadding, spacing, null, null, false, null, content as yy0, utilized,
                ((dirty shr 6) and 0x70) or 0x6186, 488,
            )
        } else {
            utilized.U()
        }
        val scope = utilized.t()
        if (scope != null) {
            scope.d = k74(state, searchInProgress, itemFilter, listState, controller, onItemAction, onItemClick, others)
        }
    }

    /**
     * Reads the string-array resource [arrayResId] and Base64-decodes its entries. If the array holds
     * references to further string arrays, each referenced array becomes one inner list.
     */
    @JvmStatic
    fun readDecodedStringArrays(resources: Resources, arrayResId: Int): List<List<ByteArray>> {
        // A zero id means there is no resource, so nothing is read and the result is empty.
        if (arrayResId == 0) return emptyList()
        val entries = resources.obtainTypedArray(arrayResId)
        return try {
            // This early return still runs the finally block, so the typed array is recycled on
            // every path.
            if (entries.length() == 0) return emptyList()
            val firstType = entries.getType(0)
            // Only the first entry's type is checked. If it is a reference, every entry is read as
            // a reference to another string array.
            if (firstType == TypedValue.TYPE_REFERENCE) {
                (0 until entries.length()).mapNotNull { index ->
                    val nestedId = entries.getResourceId(index, 0)
                    // Entries whose id resolves to 0 are skipped, so the outer list can be shorter
                    // than the array.
                    if (nestedId == 0) null
                    else resources.getStringArray(nestedId).map { encoded ->
                        Base64.decode(encoded, Base64.DEFAULT)
                    }
                }
            } else {
                // A plain string array becomes a single inner list, which keeps the return shape
                // the same in both cases.
                resources.getStringArray(arrayResId).map { encoded ->
                    Base64.decode(encoded, Base64.DEFAULT)
                }.let { listOf(it) }
            }
        } finally {
            // Recycling in finally also covers Base64.decode throwing IllegalArgumentException on
            // malformed input.
            entries.recycle()
        }
    }
}
