/*
 * Packs several unrelated three-argument callbacks into one FlowSink class; invoke switches on tag
 * and casts captured and the arguments to the types each case expects. Tag 0 draws the video
 * player's overlay, and tag 2 applies a text-field selection change. Tags 3, 4 and 6 emit list
 * headers and play-button content, and tag 5 animates a chart store. Tags 1, 7 and 8 handle
 * completion by forwarding an error, unlocking a mutex or releasing a permit, and any tag outside
 * 0 to 8 builds a drag modifier for selection handles. Every case returns the shared UnitValue
 * except tag 2, which returns a Boolean, and that last case, which returns a UiModifier.
 */
package unnamed;

import org.videolan.libvlc.MediaPlayer;

import tv.dalritix.app.feature.player.VlcPlayerActivity;

public final class PlayerLambda implements FlowSink {
   /**
    * Chooses the case in invoke; captured must be of the type that case casts it to.
    */
   public final byte tag;
   public final Object captured;

   public PlayerLambda(Object captured, byte tag) {
      this.tag = tag;
      this.captured = captured;
   }

   /**
    * Always tags the instance 7, the mutex-release case.
    */
   public PlayerLambda(MutexState captured, LockOwner owner) {
      this.tag = 7;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      byte tag = this.tag;
      EmptyModifier empty = EmptyModifier.INSTANCE;
      // Sentinel that rememberedValue returns for an empty slot; each remember block below
      // compares against it to decide whether to build a new value.
      ArrangementSpec emptyValue = ComposerConstants.EMPTY;
      // Only tag 2 changes this; it turns false whenever the selection is not applied.
      boolean handled = true;
      UnitValue unit = UnitValue.INSTANCE;
      Object captured = this.captured;
      switch(tag) {
         case 0: {
            // Player overlay: top bar, close button, progress bar and footer label
            VlcPlayerActivity activity = (VlcPlayerActivity)captured;
            ContentScope scope = (ContentScope)first;
            UiComposer composer = (UiComposer)second;
            int stability = VlcPlayerActivity.STABILITY;
            SizeModifier fillMaxSize = SizeModifiers.fillMaxSize;
            BoxAlignment topStart = LayoutConstants.topStart;
            // The root box fills the screen and places children from the top-start corner;
            // children then position themselves through boxScope.align.
            BoxPolicy rootPolicy = RowLayoutHelper.measurePolicy(topStart, false);
            // The node's key hash comes from the composer's current groupKey and is stored with
            // setKeyHash.
            int rootKeyHash = Long.hashCode(composer.groupKey);
            LocalsMap rootLocals = composer.currentLocals();
            UiModifier rootModifier = ChannelSectionBuilder.materialize(composer, fillMaxSize);
            // Every layout node in this case follows the same order. It calls startNode, then
            // createNode on first insertion or useNode when recomposing. Then it sets the policy,
            // locals and key hash, calls finishSetup and sets the modifier last. A matching
            // endGroup(true) later closes the node.
            composer.startNode();
            boolean inserting = composer.inserting;
            LocalDefaultsFactory nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            NodeSetter setPolicy = LayoutConstants.setPolicy;
            ResultUtil.set(setPolicy, composer, rootPolicy);
            NodeSetter setLocals = LayoutConstants.setLocals;
            ResultUtil.set(setLocals, composer, rootLocals);
            Integer boxedKeyHash = rootKeyHash;
            NodeSetter setKeyHash = LayoutConstants.setKeyHash;
            ResultUtil.set(setKeyHash, composer, boxedKeyHash);
            ResultUtil.finishSetup(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            ResultUtil.set(setModifier, composer, rootModifier);
            LayoutConstants boxScope = LayoutConstants.boxScope;
            // Top bar: a full-width strip with a colour background, inset for the safe-area window
            // padding and then padded by 8 and 6.
            UiModifier barBackground = CollectionsUtil.background(SizeModifiers.fillMaxWidth(empty, 1.0F), ComposableConstants.colorFromLong(2566914048L), ComposeUtils.RECTANGLE);
            EmptyKeyProvider insets = FileMetadata.SAFE_AREA;
            UiModifier barModifier = FlowStateHolder.padding(FileMetadata.windowPadding(barBackground, insets), 8.0F, 6.0F);
            TrackLayout centerVertically = LayoutConstants.centerVertically;
            // Children of the bar run from the start edge and are centred vertically.
            RowPolicy barPolicy = BoxLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int barKeyHash = Long.hashCode(composer.groupKey);
            LocalsMap barLocals = composer.currentLocals();
            UiModifier barNodeModifier = ChannelSectionBuilder.materialize(composer, barModifier);
            composer.startNode();
            if (composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            ResultUtil.set(setPolicy, composer, barPolicy);
            ResultUtil.set(setLocals, composer, barLocals);
            ResultUtil.set(setKeyHash, composer, barKeyHash);
            ResultUtil.finishSetup(composer);
            ResultUtil.set(setModifier, composer, barNodeModifier);
            // The back action is rebuilt only when the activity instance changed or the slot is
            // still empty; otherwise the remembered VlcPlayerActions is reused.
            boolean backChanged = composer.changedInstance(activity);
            Object backAction = composer.rememberedValue();
            if (backChanged || backAction == emptyValue) {
               backAction = new VlcPlayerActions(activity, (byte)0);
               composer.updateRememberedValue(backAction);
            }

            ButtonKit.iconButton((TrackAction)backAction, null, false, null, null, ButtonKit.defaultContent, composer, 1572864, 62);
            ObservableState titleState = activity.titleState;
            ObservableState seekState = activity.seekPreviewState;
            String title = (String)titleState.getValue();
            // A blank title is replaced by a fixed label.
            String shownTitle = StringUtils.isBlank(title) ? "NOVAPLAY" : title;
            long textColor = ColorPalette.textColor;
            TextStyleKey typographyKey = TypographyLocals.typography;
            TextKit.text(shownTitle, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles)composer.consume(typographyKey)).titleStyle, composer, 384, 0, 131066);
            Spacers.spacer(composer, SizeModifiers.width(empty, 10.0F));
            // Both branches open exactly one group, with different keys, so the composer can tell
            // the live and non-live shapes apart; the else branch is an empty group.
            if (activity.isLive) {
               composer.startGroup(1935009207);
               UiModifier badgeModifier = FlowStateHolder.padding(CollectionsUtil.background(empty, ComposableConstants.colorFromLong(4293015094L), ShapeKit.rounded(4.0F)), 6.0F, 2.0F);
               BoxPolicy badgePolicy = RowLayoutHelper.measurePolicy(topStart, false);
               int badgeKeyHash = Long.hashCode(composer.groupKey);
               LocalsMap badgeLocals = composer.currentLocals();
               UiModifier badgeNodeModifier = ChannelSectionBuilder.materialize(composer, badgeModifier);
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ResultUtil.set(setPolicy, composer, badgePolicy);
               ResultUtil.set(setLocals, composer, badgeLocals);
               ResultUtil.set(setKeyHash, composer, badgeKeyHash);
               ResultUtil.finishSetup(composer);
               ResultUtil.set(setModifier, composer, badgeNodeModifier);
               TextKit.text("LIVE", null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles)composer.consume(typographyKey)).labelStyle, composer, 390, 0, 131066);
               // First closes the badge node, then the live group opened above.
               composer.endGroup(true);
               composer.endGroup(false);
            } else {
               composer.startGroup(1935347479);
               composer.endGroup(false);
            }

            // Closes the top-bar row node.
            composer.endGroup(true);
            boolean closeChanged = composer.changedInstance(activity);
            Object closeAction = composer.rememberedValue();
            if (closeChanged || closeAction == emptyValue) {
               closeAction = new VlcPlayerActions(activity, (byte)1);
               composer.updateRememberedValue(closeAction);
            }

            // The close button sits in the top-end corner of the root box, at size 64 with a
            // circular background. Its icon content is a remembered PlayerOverlayContent lambda.
            ButtonKit.iconButton((TrackAction)closeAction, CollectionsUtil.background(SizeModifiers.size(boxScope.align(LayoutConstants.topEnd), 64.0F), ComposableConstants.colorFromInt(1711276032), ShapeKit.circle), false, null, null, FlowStateHolder.rememberLambda(-1857296271, new PlayerOverlayContent(activity, (byte)0), composer), composer, 1572864, 60);
            // The progress bar and time labels are drawn only when the media is not live.
            if (!activity.isLive) {
               composer.startGroup(702631503);
               Object tickerValue = composer.rememberedValue();
               if (tickerValue == emptyValue) {
                  // Created once per slot and handed to the effect launched below; each change of
                  // ticker.current() makes the length and time blocks read the player again.
                  tickerValue = new FloatVector(0);
                  composer.updateRememberedValue(tickerValue);
               }

               FloatVector ticker = (FloatVector)tickerValue;
               Object tickerEffect = composer.rememberedValue();
               if (tickerEffect == emptyValue) {
                  tickerEffect = new TickerEffect(ticker, null, (byte)1);
                  composer.updateRememberedValue(tickerEffect);
               }

               CollectionsUtil.launchEffect((SuspendFunction2)tickerEffect, composer, unit);
               // Length and time are re-read from the player on every tick
               boolean lengthTick = composer.changed(ticker.current());
               Object lengthValue = composer.rememberedValue();
               if (lengthTick || lengthValue == emptyValue) {
                  MediaPlayer player = activity.mediaPlayer;
                  // With no player attached the length reads as 0, which leads to the empty branch
                  // below instead of the progress bar.
                  lengthValue = player != null ? player.getLength() : 0L;
                  composer.updateRememberedValue(lengthValue);
               }

               long length = ((Number)lengthValue).longValue();
               boolean timeTick = composer.changed(ticker.current());
               Object timeValue = composer.rememberedValue();
               if (timeTick || timeValue == emptyValue) {
                  MediaPlayer player = activity.mediaPlayer;
                  // Same 0 fallback when there is no player.
                  timeValue = player != null ? player.getTime() : 0L;
                  composer.updateRememberedValue(timeValue);
               }

               long position = ((Number)timeValue).longValue();
               Long seekPreview = (Long)seekState.getValue();
               // A non-null seek preview replaces the playback time. For example, time 30000 with
               // preview 90000 shows 90000 in both the bar and the label.
               if (seekPreview != null) {
                  position = seekPreview;
               }

               // A length of 0, whether from a missing player or from the player itself, drops the
               // whole progress column and opens only an empty group.
               if (length > 0L) {
                  composer.startGroup(703115165);
                  // The column is anchored bottom-centre at full width and inset for the window
                  // padding, with side paddings of 24, 0, 24 and 44.
                  UiModifier progressModifier = FlowStateHolder.paddingSides(FileMetadata.windowPadding(SizeModifiers.fillMaxWidth(boxScope.align(LayoutConstants.bottomCenter), 1.0F), insets), 24.0F, 0.0F, 24.0F, 44.0F, 2);
                  RowLayout columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, LayoutConstants.start, composer, 0);
                  int columnKeyHash = Long.hashCode(composer.groupKey);
                  LocalsMap columnLocals = composer.currentLocals();
                  UiModifier columnNodeModifier = ChannelSectionBuilder.materialize(composer, progressModifier);
                  composer.startNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  ResultUtil.set(setPolicy, composer, columnPolicy);
                  ResultUtil.set(setLocals, composer, columnLocals);
                  ResultUtil.set(setKeyHash, composer, columnKeyHash);
                  ResultUtil.finishSetup(composer);
                  ResultUtil.set(setModifier, composer, columnNodeModifier);
                  // Uses | rather than || so both changedLong checks run on every pass, whatever
                  // the first one returns.
                  boolean progressChanged = composer.changedLong(position) | composer.changedLong(length);
                  Object rememberedProgress = composer.rememberedValue();
                  Object progress;
                  if (!progressChanged && rememberedProgress != emptyValue) {
                     progress = rememberedProgress;
                  } else {
                     // Rebuilt only when position or length changed. For example, position 30000
                     // and length 120000 produce a new ProgressFraction that carries both values.
                     progress = new ProgressFraction((byte)1, position, length);
                     composer.updateRememberedValue(progress);
                  }

                  ProgressBars.linearProgress((TrackAction)progress, SizeModifiers.height(SizeModifiers.fillMaxWidth(empty, 1.0F), 4.0F), StrokeCaps.defaultCap, ComposableConstants.colorFromInt(1090519039), 0, 0.0F, null, composer, 3120);
                  Spacers.spacer(composer, SizeModifiers.height(empty, 6.0F));
                  UiModifier timesModifier = SizeModifiers.fillMaxWidth(empty, 1.0F);
                  // spaceBetween pushes the elapsed time to one end of the row and the total
                  // length to the other.
                  RowPolicy timesPolicy = BoxLayouts.rowPolicy(Arrangements.spaceBetween, LayoutConstants.rowTop, composer, 6);
                  int timesKeyHash = Long.hashCode(composer.groupKey);
                  LocalsMap timesLocals = composer.currentLocals();
                  UiModifier timesNodeModifier = ChannelSectionBuilder.materialize(composer, timesModifier);
                  composer.startNode();
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  ResultUtil.set(setPolicy, composer, timesPolicy);
                  ResultUtil.set(setLocals, composer, timesLocals);
                  ResultUtil.set(setKeyHash, composer, timesKeyHash);
                  ResultUtil.finishSetup(composer);
                  ResultUtil.set(setModifier, composer, timesNodeModifier);
                  String positionText = ContextUtils.formatDuration(position);
                  TextStyleSpec bodyStyle = ((TextStyles)composer.consume(typographyKey)).bodyStyle;
                  // The elapsed time turns bold while a seek preview is set, which marks it as the
                  // preview rather than the playback time.
                  TextKit.text(positionText, null, textColor, 0L, (Long)seekState.getValue() != null ? FontWeights.bold : null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 384, 0, 131002);
                  TextKit.text(ContextUtils.formatDuration(length), null, ComposableConstants.colorFromLong(3439329279L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles)composer.consume(typographyKey)).bodyStyle, composer, 384, 0, 131066);
                  // These three calls close, in order, the times row, the column node and the
                  // progress group.
                  composer.endGroup(true);
                  composer.endGroup(true);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(704397139);
                  composer.endGroup(false);
               }

               // Closes the non-live group.
               composer.endGroup(false);
            } else {
               composer.startGroup(704418963);
               composer.endGroup(false);
            }

            long hintColor = ComposableConstants.colorFromLong(3439329279L);
            TextStyleSpec labelStyle = ((TextStyles)composer.consume(typographyKey)).labelStyle;
            // Footer label in the bottom-end corner of the root box, padded 16 inside the window
            // padding.
            TextKit.text("Compatibility player", FlowStateHolder.paddingAll(FileMetadata.windowPadding(boxScope.align(LayoutConstants.bottomEnd), insets), 16.0F), hintColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 390, 0, 131064);
            // Closes the root box node opened at the start of this case.
            composer.endGroup(true);
            return unit;
         }
         case 1: {
            ForwardingLambda handler = (ForwardingLambda)captured;
            Throwable error = (Throwable)first;
            ContextBag context = (ContextBag)third;
            // Passes the error on to the captured handler.
            handler.handle(error);
            return unit;
         }
         case 2: {
            // Applies a selection change; indices are mapped back unless already original
            TextFieldController controller = (TextFieldController)captured;
            int start = (Integer)first;
            int end = (Integer)second;
            boolean original = (Boolean)third;
            if (!original) {
               start = controller.offsetMapping.toOriginal(start);
            }

            if (!original) {
               end = controller.offsetMapping.toOriginal(end);
            }

            // A controller that is not editable never applies the change and reports false.
            if (controller.editable) {
               long selection = controller.value.selection;
               int zero = TextSpan.zero;
               // selection packs the start into its high 32 bits and the end into its low 32. A
               // request equal to the current selection is skipped and returns false; for example,
               // selection (3 << 32) | 7 with start 3 and end 7.
               if (start != (int)(selection >> 32) || end != (int)(selection & 4294967295L)) {
                  int min = Math.min(start, end);
                  HandleState none = HandleState.None;
                  // Both ends must lie within 0 and the text length. For a 5-character text, start
                  // 2 and end 7 fail: the handles are hidden, the state is set to None and false
                  // is returned.
                  if (min >= 0 && Math.max(start, end) <= controller.value.annotatedText.text.length()) {
                     // A collapsed range, or one given in original positions, hides the handles; a
                     // real range given in display positions shows the toolbar instead.
                     if (original || start == end) {
                        SessionToken manager = controller.selectionManager;
                        manager.setHandlesVisible(false);
                        manager.setHandleState(none);
                     } else {
                        controller.selectionManager.showToolbar(true);
                     }

                     // Emits a new value with the same text and the new range packed by
                     // AppContainer.packRange; handled stays true.
                     controller.state.onValueChange.accept(new TextValue(controller.value.annotatedText, AppContainer.packRange(start, end), null));
                  } else {
                     SessionToken manager = controller.selectionManager;
                     manager.setHandlesVisible(false);
                     manager.setHandleState(none);
                     handled = false;
                  }
               } else {
                  handled = false;
               }
            } else {
               handled = false;
            }

            return handled;
         }
         case 3: {
            CategoryVodStreams category = (CategoryVodStreams)captured;
            ItemScope scope = (ItemScope)first;
            UiComposer composer = (UiComposer)second;
            int changed = (Integer)third;
            // When shouldExecute says the group can be skipped, the composer jumps to the group
            // end and no header is emitted.
            if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               composer.skipToGroupEnd();
               return unit;
            }

            // Cases 3 and 4 differ only in the captured type; both show the category title with
            // the same fixed subtitle.
            LiveChannelUtils.sectionHeader(category.title, "On demand", true, composer, 432, 0);
            return unit;
         }
         case 4: {
            CategorySeriesList category = (CategorySeriesList)captured;
            ItemScope scope = (ItemScope)first;
            UiComposer composer = (UiComposer)second;
            int changed = (Integer)third;
            if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               composer.skipToGroupEnd();
               return unit;
            }

            LiveChannelUtils.sectionHeader(category.title, "On demand", true, composer, 432, 0);
            return unit;
         }
         case 5: {
            ChartStore store = (ChartStore)captured;
            Measured previous = (Measured)first;
            Measured current = (Measured)second;
            LayoutBounds bounds = (LayoutBounds)third;
            long position = current.position;
            // The animator moves to the current measurement's position using the default spec.
            store.animator.animateTo(position, ChartStyle.defaultSpec);
            return unit;
         }
         case 6: {
            ChannelInfo resumeInfo = (ChannelInfo)captured;
            RowContentScope scope = (RowContentScope)first;
            UiComposer composer = (UiComposer)second;
            int changed = (Integer)third;
            if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               composer.skipToGroupEnd();
               return unit;
            }

            IconKit.icon(PlayIcons.playArrow(), null, null, 0L, composer, 48, 12);
            Spacers.spacer(composer, SizeModifiers.width(empty, 6.0F));
            String label;
            // A non-null resume info switches the label from Play to Resume.
            if (resumeInfo != null) {
               label = "Resume";
            } else {
               label = "Play";
            }

            TextKit.text(label, null, 0L, 0L, FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262078);
            return unit;
         }
         case 7: {
            MutexState mutex = (MutexState)captured;
            Throwable error = (Throwable)first;
            UnitValue value = (UnitValue)second;
            ContextBag context = (ContextBag)third;
            // The OWNER slot is cleared before unlock(null) is called.
            MutexState.OWNER.set(mutex, null);
            mutex.unlock(null);
            return unit;
         }
         // Tag 8 leaves the switch and runs the permit release that follows it.
         case 8:
            break;
         // Any tag outside 0 to 8 lands here and builds a drag modifier for selection handles; the
         // result is that modifier, not unit.
         default: {
            SessionToken manager = (SessionToken)captured;
            UiModifier modifier = (UiModifier)first;
            UiComposer composer = (UiComposer)second;
            composer.startGroup(1980580247);
            ScreenDensity density = (ScreenDensity)composer.consume(CompositionLocals.density);
            Object offsetValue = composer.rememberedValue();
            if (offsetValue == emptyValue) {
               // Drag offset state, created once per slot at OffsetValue(0L) and shared by both
               // callbacks below.
               offsetValue = StateFactory.mutableStateOf(new OffsetValue(0L));
               composer.updateRememberedValue(offsetValue);
            }

            MutableValue offset = (MutableValue)offsetValue;
            boolean managerChanged = composer.changedInstance(manager);
            Object startValue = composer.rememberedValue();
            // The start callback is rebuilt when the manager instance changes.
            if (managerChanged || startValue == emptyValue) {
               startValue = new SelectionCallback(manager, offset, (byte)3);
               composer.updateRememberedValue(startValue);
            }

            TrackAction startAction = (TrackAction)startValue;
            boolean densityChanged = composer.changedValue(density);
            Object dragValue = composer.rememberedValue();
            // The drag callback captures the screen density, so it is rebuilt when the density
            // changes.
            if (densityChanged || dragValue == emptyValue) {
               dragValue = new DensityCallback(density, offset, (byte)0);
               composer.updateRememberedValue(dragValue);
            }

            ActionFunction dragAction = (ActionFunction)dragValue;
            PointerConfig pointerConfig = PointerDefaults.KEY;
            // Both callbacks are attached to the incoming modifier as one node, and the combined
            // modifier is returned.
            UiModifier result = ChannelSectionBuilder.withNode(modifier, new SeriesRowContent(startAction, dragAction));
            composer.endGroup(false);
            return result;
         }
      }

      // Reached only from tag 8, which calls release on the captured PermitPool.
      PermitPool permits = (PermitPool)captured;
      Throwable error = (Throwable)first;
      UnitValue value = (UnitValue)second;
      ContextBag context = (ContextBag)third;
      permits.release();
      return unit;
   }
}
