package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.XmlResourceParser
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import java.util.Collections
import tv.dalritix.app.DalritixApp
import tv.dalritix.app.data.Category
import tv.dalritix.app.data.SearchItem

// Composables and small colour, matrix and emoji helpers for the browse screens.
object CollectionsUtil {

  @JvmField
  var currentHolder: p5? = null

  @JvmField
  var currentStore: ws? = null

  /**
   * Lowercase digits, where each index equals the nibble value 0–15.
   */
  @JvmField
  val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

  lateinit var entryOne: zy
  lateinit var entryTwo: zy
  lateinit var entryThree: zy
  lateinit var valueOne: vw
  lateinit var valueTwo: vw
  lateinit var valueThree: vw
  lateinit var primaryStackTrace: Array<StackTraceElement>
  lateinit var secondaryStackTrace: Array<StackTraceElement>

  @JvmStatic
  fun TabRow(state: ContentType, onCategoryClick: yy0, appState: cw0, composer: h01, changed: Int) {
    composer.a0(-586009083)
    // Low bits record which arguments changed since the last composition.
    val dirty = changed or (if (composer.d(state.ordinal)) 4 else 2)
    // 146 is 2 + 16 + 128, the unchanged code in each of the first three argument slots. State
    // contributes 4 when its ordinal changed and 2 otherwise.
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
      var effect = composer.O()
      val empty = vz.a
      if (effect === empty) {
        effect = tk2(appState, null, 2.toByte())
        composer.j0(effect)
      }
      playEpisode(effect as mz0, composer, j14.a)
      var cachedHolders = composer.O()
      if (cachedHolders === empty) {
        // One holder per tab; the first tab reuses the caller's holder.
        val holderMap = ContentType.entries.associateWith {
          if (it == ContentType.entries.first()) appState else cw0()
        }
        composer.j0(holderMap)
        cachedHolders = holderMap
      }
      @Suppress("UNCHECKED_CAST")
      val holders = cachedHolders as Map<ContentType, cw0>
      val root = q42.b
      val panelModifier = hv1.I(
        withColoredShape(wh3.b(wh3.l(root, 230.0f), 1.0f), AppColors.background, cf1.J), 0.0f, 28.0f, 1
      )
      // A value of 4 in bits 1–3 means state changed. The key handler is also rebuilt whenever the
      // holder map differs.
      val holdersChanged = ((dirty and 0xe) == 4) or composer.h(holders)
      var keyHandler = composer.O()
      if (holdersChanged || keyHandler === empty) {
        keyHandler = a74(holders, state, 0.toByte())
        composer.j0(keyHandler)
      }
      val columnModifier = z02.o(cf1.w(panelModifier, keyHandler as yy0))
      val columnPolicy = dx.a(h04.c, r4.x, composer, 0)
      val columnKey = composer.T.hashCode()
      val columnLocals = composer.l()
      val columnMaterialized = ed4.C(composer, columnModifier)
      composer.c0()
      val nodeFactory = zi1.d0
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.m0()
      }
      val setPolicy = r4.P
      uo1.s(setPolicy, composer, columnPolicy)
      val setLocals = r4.O
      uo1.s(setLocals, composer, columnLocals)
      val setCompositeKey = r4.Q
      uo1.s(setCompositeKey, composer, columnKey)
      uo1.r(composer)
      val setModifier = r4.N
      uo1.s(setModifier, composer, columnMaterialized)
      val headerModifier = hv1.K(root, 24.0f, 0.0f, 0.0f, 28.0f, 6)
      val rowPolicy = b53.a(h04.b, r4.w, composer, 48)
      val rowKey = composer.T.hashCode()
      val rowLocals = composer.l()
      val rowMaterialized = ed4.C(composer, headerModifier)
      composer.c0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.m0()
      }
      uo1.s(setPolicy, composer, rowPolicy)
      uo1.s(setLocals, composer, rowLocals)
      d12.n(rowKey, composer, setCompositeKey, composer)
      uo1.s(setModifier, composer, rowMaterialized)
      fn.b(uq1.u(2131230898, composer), "NOVAVIEW", wh3.e(root, 30.0f), null, null, 0.0f, composer, 440, 120)
      vp1.a(composer, wh3.l(root, 10.0f))
      val titleStyle = (composer.j(y04.a) as w04).g
      ou3.b(
        "NOVAVIEW", null, AppColors.textPrimary, 0L, vx0.s, null, ar1.D(1), null, 0L, 0, false, 0, 0, null,
        titleStyle, composer, 102236166, 0, 130746
      )
      composer.p(true)
      composer.Z(442444171)
      for (tab in ContentType.entries) {
        val isSelected = tab == state
        val tabModifier = hv1.v(root, holders.getValue(tab))
        val tabChanged = composer.d(tab.ordinal)
        var onSelect = composer.O()
        if (tabChanged || onSelect === empty) {
          onSelect = iz2(onCategoryClick, tab, 6.toByte())
          composer.j0(onSelect)
        }
        TabPanel(tab, isSelected, tabModifier, onSelect as wy0, composer, 0)
      }
      composer.p(false)
      composer.p(true)
    } else {
      composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
      // The restart receives the original changed bits, not dirty.
      scope.d = s7(14.toByte(), changed, state, onCategoryClick, appState)
    }
  }

  @JvmStatic
  fun multiplyCell(row: Int, column: Int, left: FloatArray, right: FloatArray): Float {
    val base = row * 4
    val first = left[base] * right[column]
    val second = left[base + 1] * right[4 + column] + first
    val third = left[base + 2] * right[8 + column] + second
    return left[base + 3] * right[12 + column] + third
  }

  @JvmStatic
  fun PosterTile(tile: TileItem, modifier: t42?, onClick: wy0, composer: h01, changed: Int, defaults: Int) {
    composer.a0(-852743489)
    val tileChanged = changed or (if (composer.f(tile)) 4 else 2)
    val modifierDefaulted = defaults and 2
    var resolvedModifier = modifier
    // When the modifier is omitted (defaults bit 2), its slot is filled with 0x30. Under the 0x93
    // mask that reads as 16, the unchanged code, so an omitted modifier never forces
    // recomposition.
    val withModifier = if (modifierDefaulted != 0) {
      tileChanged or 0x30
    } else {
      tileChanged or (if (composer.f(modifier)) 32 else 16)
    }
    val dirty = withModifier or (if (composer.h(onClick)) 256 else 128)
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
      val root = q42.b
      if (modifierDefaulted != 0) {
        resolvedModifier = root
      }
      var focusedHolder = composer.O()
      val empty = vz.a
      if (focusedHolder === empty) {
        focusedHolder = zn1.s(false)
        composer.j0(focusedHolder)
      }
      val focused = focusedHolder as y82
      val sized = wh3.l(resolvedModifier, 150.0f)
      var focusHandler = composer.O()
      if (focusHandler === empty) {
        focusHandler = eb(focused, 24.toByte())
        composer.j0(focusHandler)
      }
      val clickable = hv1.s(15, onClick, bf1.C(sized, focusHandler as yy0), null, false)
      val columnPolicy = dx.a(h04.c, r4.x, composer, 0)
      val columnKey = composer.T.hashCode()
      val columnLocals = composer.l()
      val columnMaterialized = ed4.C(composer, clickable)
      composer.c0()
      val nodeFactory = zi1.d0
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.m0()
      }
      val setPolicy = r4.P
      uo1.s(setPolicy, composer, columnPolicy)
      val setLocals = r4.O
      uo1.s(setLocals, composer, columnLocals)
      val setCompositeKey = r4.Q
      uo1.s(setCompositeKey, composer, columnKey)
      uo1.r(composer)
      val setModifier = r4.N
      uo1.s(setModifier, composer, columnMaterialized)
      val posterBase = ed4.i(wh3.c(root, 1.0f), 0.6666667f)
      val focusedValue: gm3 = focused
      val poster = ed4.j(
        withColoredShape(posterBase, AppColors.background, v43.a(8.0f)), 3.0f,
        if (focusedValue.value as Boolean) AppColors.accent else ow.f,
        v43.a(8.0f)
      )
      val boxPolicy = on.c(r4.q, false)
      val boxKey = composer.T.hashCode()
      val boxLocals = composer.l()
      val boxMaterialized = ed4.C(composer, poster)
      composer.c0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.m0()
      }
      uo1.s(setPolicy, composer, boxPolicy)
      uo1.s(setLocals, composer, boxLocals)
      d12.n(boxKey, composer, setCompositeKey, composer)
      uo1.s(setModifier, composer, boxMaterialized)
      val imageUrl = tile.imageUrl
      // A blank URL is treated like a missing one and shows the placeholder icon.
      if (imageUrl != null && !imageUrl.isBlank()) {
        composer.Z(80835326)
        // The title doubles as the image's content description.
        uq1.a(tile.imageUrl, tile.title, hv1.G(wh3.c, 2.0f), null, composer, 384, 2040)
        composer.p(false)
      } else {
        composer.Z(80993953)
        val placeholderIcon = bq1.n()
        val iconColor = AppColors.textSecondary
        y81.a(placeholderIcon, null, wh3.i(root, 32.0f), iconColor, composer, 432, 0)
        composer.p(false)
      }
      composer.p(true)
      vp1.a(composer, wh3.e(root, 6.0f))
      ou3.b(
        tile.title, null, if (focusedValue.value as Boolean) AppColors.accent else AppColors.textPrimary,
        ar1.D(13), null, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 24576, 24960, 241642
      )
      composer.p(true)
    } else {
      composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
      // The restart passes the caller's changed and defaults rather than dirty, so the dirty bits
      // are recomputed on the next run.
      scope.d = d30(tile, resolvedModifier, onClick, changed, defaults)
    }
  }

  // Cached per resources/theme pair; falls back to the framework when inflation fails.
  @JvmStatic
  fun getColorStateList(context: Context, id: Int): ColorStateList? {
    val resources = context.resources
    val theme = context.theme
    val key = b33(resources, theme)
    var list: ColorStateList? = null
    var cached: ColorStateList? = null
    synchronized(d33.c) {
      @Suppress("UNCHECKED_CAST")
      val cache = d33.b.get(key) as SparseArray<a33>?
      if (cache != null && cache.size() > 0) {
        val entry = cache.get(id)
        if (entry != null) {
          // An entry is only reused for the same configuration and the same theme hash (0 when
          // there is no theme). A stale entry is dropped so the lookup falls through to inflation.
          if (entry.b.equals(resources.configuration)
            && (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())
          ) {
            cached = entry.a
          } else {
            cache.remove(id)
          }
        }
      }
    }
    if (cached != null) {
      return cached
    }
    val typedValues = d33.a
    // A single TypedValue is kept in d33.a and reused on later calls instead of allocating one per
    // lookup.
    var value = typedValues.get() as TypedValue?
    if (value == null) {
      value = TypedValue()
      typedValues.set(value)
    }
    resources.getValue(id, value, true)
    val type = value.type
    // Types 28 to 31 are TypedValue's colour-int range. A plain colour skips XML inflation and is
    // resolved by the framework.
    if (type < 28 || type > 31) {
      val xml: XmlResourceParser = resources.getXml(id)
      try {
        list = ax.a(resources, xml, theme)
      } catch (e: Exception) {
        Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
      }
    }
    if (list != null) {
      synchronized(d33.c) {
        val caches = d33.b
        @Suppress("UNCHECKED_CAST")
        var cache = caches.get(key) as SparseArray<a33>?
        if (cache == null) {
          cache = SparseArray()
          caches.put(key, cache)
        }
        // This stores the configuration held by the key, which is what the next lookup compares
        // against.
        cache.append(id, a33(list, key.a.configuration, theme))
      }
    } else {
      list = resources.getColorStateList(id, theme)
    }
    return list
  }

  @JvmStatic
  fun CategorySection(
    title: String,
    categories: List<*>,
    selectedCategory: Category?,
    onCategorySelected: yy0,
    isLoading: Boolean,
    items: ArrayList<*>,
    gridState: pk1,
    itemSource: v33,
    onItemClick: yy0,
    composer: h01,
    changed: Int
  ) {
    composer.a0(-1924480194)
    val dirty = changed or (if (composer.h(categories)) 32 else 16) or
      (if (composer.f(selectedCategory)) 256 else 128) or
      (if (composer.h(onCategorySelected)) 2048 else 1024) or
      (if (composer.g(isLoading)) 16384 else 8192) or
      (if (composer.h(items)) 131072 else 65536) or
      (if (composer.f(gridState)) 1048576 else 524288) or
      (if (composer.h(itemSource)) 8388608 else 4194304)
    // The mask covers nine three-bit argument slots. 38347922 is their unchanged codes together (2
    // + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304 + 33554432). Title and onItemClick get
    // their bits only from changed.
    if (composer.R(dirty and 1, (0x2492493 and dirty) != 38347922)) {
      val app = DalritixApp.instance
      val session = mq1.s().b()
      val flagState = ck.u(session.f, true, composer)
      val messageState = ck.u(session.e, null, composer)
      val accessRules = f4.a
      // A message shown by f4.b takes priority over the loading indicator and the grid.
      val showMessage = f4.b(selectedCategory, flagState.value as Boolean?, messageState.value as String?)
      val padded = hv1.G(wh3.c, 24.0f)
      val columnPolicy = dx.a(h04.c, r4.x, composer, 0)
      val columnKey = composer.T.hashCode()
      val columnLocals = composer.l()
      val columnMaterialized = ed4.C(composer, padded)
      composer.c0()
      if (composer.S) {
        composer.k(zi1.d0)
      } else {
        composer.m0()
      }
      uo1.s(r4.P, composer, columnPolicy)
      uo1.s(r4.O, composer, columnLocals)
      uo1.s(r4.Q, composer, columnKey)
      uo1.r(composer)
      uo1.s(r4.N, composer, columnMaterialized)
      val headerStyle = (composer.j(y04.a) as w04).e
      ou3.b(
        title, null, AppColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, headerStyle,
        composer, 6, 0, 131066
      )
      val root = q42.b
      vp1.a(composer, wh3.e(root, 14.0f))
      val chipSpacing = ff(10.0f, true, ho0(4.toByte()))
      // 256 in bits 7–9 marks selectedCategory as changed, and 2048 in bits 10–12 marks
      // onCategorySelected as changed. Either one, or new categories, rebuilds the chip content.
      val chipsChanged = ((dirty and 0x380) == 256) or composer.h(categories) or ((dirty and 0x1c00) == 2048)
      var chipsContent = composer.O()
      val empty = vz.a
      if (chipsChanged || chipsContent === empty) {
        chipsContent = wo(categories, selectedCategory, onCategorySelected, 1.toByte())
        composer.j0(chipsContent)
      }
      wk2.c(null, null, null, chipSpacing, null, null, false, null, chipsContent as yy0, composer, 24576, 495)
      vp1.a(composer, wh3.e(root, 16.0f))
      if (showMessage) {
        composer.Z(298231323)
        // A null message is shown as an empty string.
        val message = (messageState.value as String?) ?: ""
        var onDismiss = composer.O()
        if (onDismiss === empty) {
          onDismiss = le3(15.toByte())
          composer.j0(onDismiss)
        }
        kk2.a(message, onDismiss as wy0, null, composer, 48)
        composer.p(false)
      } else if (isLoading) {
        composer.Z(298342644)
        ProgressIndicator(0, composer)
        composer.p(false)
      } else {
        composer.Z(298405512)
        val columns = y11(150.0f)
        val horizontalSpacing = ff(14.0f, true, ho0(4.toByte()))
        val verticalSpacing = ff(14.0f, true, ho0(4.toByte()))
        val contentPadding = hv1.h(7, 24.0f)
        // The grid content is rebuilt only when items or itemSource change. A new onItemClick
        // alone keeps the cached content.
        val gridChanged = composer.h(items) or composer.h(itemSource)
        var gridContent = composer.O()
        if (gridChanged || gridContent === empty) {
          gridContent = rb(items, itemSource, onItemClick, 22.toByte())
          composer.j0(gridContent)
        }
        // Shifting right by 12 moves gridState's slot (bits 19–21) to bits 7–9. That is the
        // third-argument slot of h04.g, where gridState is passed.
        h04.g(
          columns, null, gridState, contentPadding, verticalSpacing, horizontalSpacing, null, false, null,
          gridContent as yy0, composer, ((dirty shr 12) and 0x380) or 0x1b0c00, 914
        )
        // Shifting right by 21 moves itemSource's slot (bits 22–24) to bits 1–3, the
        // first-argument slot.
        itemSource.a((dirty shr 21) and 0xe, composer)
        composer.p(false)
      }
      composer.p(true)
    } else {
      composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
      scope.d = d74(
        title, categories, selectedCategory, onCategorySelected, isLoading, items, gridState, itemSource,
        onItemClick, changed
      )
    }
  }

  // The upper 32 bits of a packed pair hold the first float.
  @JvmStatic
  fun unpackFirstFloat(packed: Long): Float {
    return Float.fromBits((packed shr 32).toInt())
  }

  @JvmStatic
  fun SearchResultItem(item: SearchItem, onClick: wy0, onVersionsClick: wy0, composer: h01, changed: Int) {
    composer.a0(-1961730306)
    val dirty = changed or (if (composer.h(item)) 4 else 2) or (if (composer.h(onClick)) 32 else 16) or
      (if (composer.h(onVersionsClick)) 256 else 128)
    if (composer.R(dirty and 1, (dirty and 0x93) != 146)) {
      val isLive = item.kind == ItemKind.LIVE
      // LIVE, and only LIVE, uses a square 52 x 52 thumbnail. Every other kind uses 40 x 58.
      val icon: fa1 = when (item.kind.ordinal) {
        0 -> ar1.B()
        1 -> bq1.n()
        2 -> mq1.v()
        else -> {
          ho0.i()
          return
        }
      }
      val subtitleText = DateFormats.subtitle(item)
      val artworkUrl = item.image
      val root = q42.b
      val rowModifier = hv1.H(hv1.s(15, onClick, wh3.c(root, 1.0f), null, false), 14.0f, 7.0f)
      val rowPolicy = b53.a(h04.b, r4.w, composer, 48)
      val rowKey = composer.T.hashCode()
      val rowLocals = composer.l()
      val rowMaterialized = ed4.C(composer, rowModifier)
      composer.c0()
      val nodeFactory = zi1.d0
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.m0()
      }
      val setPolicy = r4.P
      uo1.s(setPolicy, composer, rowPolicy)
      val setLocals = r4.O
      uo1.s(setLocals, composer, rowLocals)
      val setCompositeKey = r4.Q
      uo1.s(setCompositeKey, composer, rowKey)
      uo1.r(composer)
      val setModifier = r4.N
      uo1.s(setModifier, composer, rowMaterialized)
      val thumbnail = withColoredShape(
        cf1.p(wh3.j(root, if (isLive) 52.0f else 40.0f, if (isLive) 52.0f else 58.0f), v43.a(6.0f)),
        AppColors.background, cf1.J
      )
      val boxPolicy = on.c(r4.q, false)
      val boxKey = composer.T.hashCode()
      val boxLocals = composer.l()
      val boxMaterialized = ed4.C(composer, thumbnail)
      composer.c0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.m0()
      }
      uo1.s(setPolicy, composer, boxPolicy)
      uo1.s(setLocals, composer, boxLocals)
      d12.n(boxKey, composer, setCompositeKey, composer)
      uo1.s(setModifier, composer, boxMaterialized)
      if (artworkUrl != null && !artworkUrl.isBlank()) {
        composer.Z(-162465200)
        val artworkScale = if (isLive) t20.b else t20.a
        uq1.a(artworkUrl, null, hv1.G(wh3.c, if (isLive) 5.0f else 0.0f), artworkScale, composer, 48, 1976)
        composer.p(false)
      } else {
        composer.Z(-162149837)
        val iconColor = AppColors.textSecondary
        y81.a(icon, null, wh3.i(root, 20.0f), iconColor, composer, 432, 0)
        composer.p(false)
      }
      composer.p(true)
      vp1.a(composer, wh3.l(root, 12.0f))
      val weighted = pj1(1.0f, true)
      val columnPolicy = dx.a(h04.c, r4.x, composer, 0)
      val columnKey = composer.T.hashCode()
      val columnLocals = composer.l()
      val columnMaterialized = ed4.C(composer, weighted)
      composer.c0()
      if (composer.S) {
        composer.k(nodeFactory)
      } else {
        composer.m0()
      }
      uo1.s(setPolicy, composer, columnPolicy)
      uo1.s(setLocals, composer, columnLocals)
      d12.n(columnKey, composer, setCompositeKey, composer)
      uo1.s(setModifier, composer, columnMaterialized)
      val name = item.name
      // A null name renders as an empty string.
      val displayName = name ?: ""
      val typography = y04.a
      val nameStyle = (composer.j(typography) as w04).j
      val textColor = AppColors.textPrimary
      ou3.b(
        displayName, null, textColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, nameStyle, composer, 0,
        24960, 110586
      )
      if (subtitleText != null) {
        composer.Z(-1818202070)
        val subtitleStyle = (composer.j(typography) as w04).l
        ou3.b(
          subtitleText, null, if (subtitleText == "LIVE NOW") AppColors.accent else AppColors.textSecondary, 0L,
          if (subtitleText == "LIVE NOW") vx0.s else vx0.p, null, 0L, null, 0L, 2, false, 1, 0, null,
          subtitleStyle, composer, 0, 24960, 110522
        )
        composer.p(false)
      } else {
        composer.Z(-1817830690)
        composer.p(false)
      }
      composer.p(true)
      vp1.a(composer, wh3.l(root, 8.0f))
      // When versions are not shown, an "Open" icon takes that place at the end of the row.
      if (item.showVersions) {
        composer.Z(1268373359)
        val versionsText = item.versions.toString() + " versions"
        val versionsStyle = (composer.j(typography) as w04).n
        ou3.b(
          versionsText,
          hv1.H(
            hv1.s(15, onVersionsClick, ed4.j(cf1.p(root, v43.a(14.0f)), 1.0f, AppColors.accent, v43.a(14.0f)), null, false),
            10.0f, 6.0f
          ),
          textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, versionsStyle, composer, 0, 0, 131064
        )
        composer.p(false)
      } else {
        composer.Z(1268816132)
        y81.a(do1.k(), "Open", null, AppColors.accent, composer, 48, 4)
        composer.p(false)
      }
      composer.p(true)
    } else {
      composer.U()
    }
    val scope = composer.t()
    if (scope != null) {
      scope.d = s7(item, onClick, onVersionsClick, changed, 10.toByte())
    }
  }

  // Returns the platform's emoji consistency set, or an empty set when it is missing or holds anything but int arrays.
  @JvmStatic
  fun loadEmojiConsistencySet(): Set<*> {
    try {
      // Reflection is used, so a missing class or method, or any other Throwable, yields the empty
      // set instead of failing.
      val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
        .invoke(null)
      if (result == null) {
        return Collections.EMPTY_SET
      }
      val set = result as Set<*>
      // The set is returned only if every element is an IntArray. A single other element makes the
      // result empty.
      for (element in set) {
        if (element !is IntArray) {
          return Collections.EMPTY_SET
        }
      }
      return set
    } catch (e: Throwable) {
      return Collections.EMPTY_SET
    }
  }
}
