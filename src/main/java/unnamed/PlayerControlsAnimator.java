/*
 * Drives the show and hide animations of a player's control overlay. The constructor finds the
 * overlay's panels through the controller, wires the close buttons and builds 250 ms animator sets
 * that fade the overlay and move the bottom bar and bottom content between 0, a partial offset and
 * a full offset. The state field records the overlay's phase: toggleControls starts a set chosen
 * by it, updateState changes it and notifies visibility listeners, and scheduleAutoHide posts
 * delayed runnables on the controller that later hide the controls. scheduleAutoHide removes every
 * hide callback before posting a new one.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.dalritix.app.feature.player.PlayerActivity;

public final class PlayerControlsAnimator {
   public final nq2 controller;
   public final ControlsRunnable showRunnable;
   public final ControlsRunnable hideStartRunnable;
   public final ControlsRunnable quickHideRunnable;
   public final ControlsRunnable hideDelayRunnable;
   public final ControlsRunnable hideRunnable;
   public final TouchListener touchListener;
   /**
    * When false, a toggle returns to state 0 and auto-hide posts hideRunnable with the
    * controller's full timeout.
    */
   public boolean autoHideEnabled;
   /**
    * Set by toggleControls when a toggle arrives in state 3, instead of starting an animation.
    */
   public boolean pendingHide;
   /**
    * Phase value: entering 2 makes updateState hide the controller view; toggles start fadeInSet
    * in 1, start fadeOutSet in 2, only set pendingHide in 3 and do nothing in 4; scheduleAutoHide
    * skips state 3 and uses the 2 second delay in state 1.
    */
   public byte state;
   /**
    * Views shown through setViewVisible, so isVisibleView answers from this list rather than from
    * each view's visibility.
    */
   public final ArrayList visibleViews;
   public final ViewGroup topBar;
   public final View centerView;
   public final ViewGroup leftPanel;
   public final ViewGroup rightPanel;
   public final ViewGroup bottomBar;
   public final ViewGroup seekContainer;
   public final View bottomContent;
   public final ViewGroup nextGroup;
   public final ViewGroup prevGroup;
   public final ViewGroup sideTray;
   public final View closeButton;
   public final AnimatorSet showSet;
   public final AnimatorSet fadeInSet;
   public final AnimatorSet slideSet;
   public final AnimatorSet hideSet;
   public final AnimatorSet fadeOutSet;
   public final ValueAnimator fadeInAnimator;
   public final ValueAnimator fadeOutAnimator;
   /**
    * When set, transport controls made visible through setViewVisible keep their layout space but
    * are not drawn.
    */
   public boolean keepInvisible;

   public PlayerControlsAnimator(nq2 controller) {
      this.controller = controller;
      this.showRunnable = new ControlsRunnable(this, (byte)0);
      this.hideStartRunnable = new ControlsRunnable(this, (byte)3);
      this.quickHideRunnable = new ControlsRunnable(this, (byte)4);
      this.hideDelayRunnable = new ControlsRunnable(this, (byte)5);
      this.hideRunnable = new ControlsRunnable(this, (byte)6);
      this.touchListener = new TouchListener(this, (byte)1);
      this.autoHideEnabled = true;
      this.state = 0;
      this.visibleViews = new ArrayList();
      this.topBar = (ViewGroup)controller.findViewById(2131361944);
      this.centerView = controller.findViewById(2131361906);
      this.leftPanel = (ViewGroup)controller.findViewById(2131361901);
      this.rightPanel = (ViewGroup)controller.findViewById(2131361918);
      this.bottomBar = (ViewGroup)controller.findViewById(2131361899);
      this.seekContainer = (ViewGroup)controller.findViewById(2131361943);
      this.bottomContent = controller.findViewById(2131361930);
      this.nextGroup = (ViewGroup)controller.findViewById(2131361898);
      this.prevGroup = (ViewGroup)controller.findViewById(2131361909);
      this.sideTray = (ViewGroup)controller.findViewById(2131361910);
      this.closeButton = controller.findViewById(2131361922);
      View altClose = controller.findViewById(2131361921);
      // Both close views get listeners only when both exist, so a layout with just one of them
      // leaves it without a click handler.
      if (this.closeButton != null && altClose != null) {
         this.closeButton.setOnClickListener(new ClickListener(this, (byte)4));
         altClose.setOnClickListener(new ClickListener(this, (byte)4));
      }

      // This fade-out animator is played by both showSet and hideSet, and the fade-in below by
      // both fadeInSet and fadeOutSet.
      ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0F, 0.0F);
      fadeOut.setInterpolator(new LinearInterpolator());
      fadeOut.addUpdateListener(new AnimationUpdateListener(this, (byte)3));
      fadeOut.addListener(new AnimationListener(this, (byte)0));
      ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0F, 1.0F);
      fadeIn.setInterpolator(new LinearInterpolator());
      fadeIn.addUpdateListener(new AnimationUpdateListener(this, (byte)0));
      fadeIn.addListener(new AnimationListener(this, (byte)1));
      Resources res = controller.getResources();
      // hiddenY is the partial offset and currentHiddenY the full one. With dimensions of 100 and
      // 40 pixels, the bars move to 60 for a partial hide and to 100 for a full hide.
      float hiddenY = res.getDimension(2131165298) - res.getDimension(2131165303);
      float currentHiddenY = res.getDimension(2131165298);
      this.showSet = new AnimatorSet();
      this.showSet.setDuration(250L);
      this.showSet.addListener(new AnimatorCallback(this, controller, (byte)0));
      // showSet fades out while moving the bottom content and bar down from 0 to the partial
      // offset.
      this.showSet.play(fadeOut).with(translateYAnimator(this.bottomContent, 0.0F, hiddenY)).with(translateYAnimator(this.bottomBar, 0.0F, hiddenY));
      this.slideSet = new AnimatorSet();
      this.slideSet.setDuration(250L);
      this.slideSet.addListener(new AnimatorCallback(this, controller, (byte)1));
      // slideSet has no fade and moves the bars on from the partial offset to the full one, so
      // showSet followed by slideSet ends where hideSet ends.
      this.slideSet.play(translateYAnimator(this.bottomContent, hiddenY, currentHiddenY)).with(translateYAnimator(this.bottomBar, hiddenY, currentHiddenY));
      this.hideSet = new AnimatorSet();
      this.hideSet.setDuration(250L);
      this.hideSet.addListener(new AnimatorCallback(this, controller, (byte)2));
      // hideSet fades out and slides from 0 all the way to the full offset in one step.
      this.hideSet.play(fadeOut).with(translateYAnimator(this.bottomContent, 0.0F, currentHiddenY)).with(translateYAnimator(this.bottomBar, 0.0F, currentHiddenY));
      this.fadeInSet = new AnimatorSet();
      this.fadeInSet.setDuration(250L);
      this.fadeInSet.addListener(new AnimationListener(this, (byte)2));
      // fadeInSet undoes showSet by fading in and bringing the bars back from the partial offset;
      // toggleControls uses it in state 1.
      this.fadeInSet.play(fadeIn).with(translateYAnimator(this.bottomContent, hiddenY, 0.0F)).with(translateYAnimator(this.bottomBar, hiddenY, 0.0F));
      this.fadeOutSet = new AnimatorSet();
      this.fadeOutSet.setDuration(250L);
      this.fadeOutSet.addListener(new AnimationListener(this, (byte)3));
      // fadeOutSet fades in and brings the bars back from the full offset; toggleControls uses it
      // in state 2.
      this.fadeOutSet.play(fadeIn).with(translateYAnimator(this.bottomContent, currentHiddenY, 0.0F)).with(translateYAnimator(this.bottomBar, currentHiddenY, 0.0F));
      // Standalone fade animators outside the sets, each with its own update and end listeners.
      this.fadeInAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
      this.fadeInAnimator.setDuration(250L);
      this.fadeInAnimator.addUpdateListener(new AnimationUpdateListener(this, (byte)1));
      this.fadeInAnimator.addListener(new AnimationListener(this, (byte)4));
      this.fadeOutAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
      this.fadeOutAnimator.setDuration(250L);
      this.fadeOutAnimator.addUpdateListener(new AnimationUpdateListener(this, (byte)2));
      this.fadeOutAnimator.addListener(new AnimationListener(this, (byte)5));
   }

   public final void toggleControls() {
      if (!this.autoHideEnabled) {
         // With auto-hide off, a toggle goes back to state 0 and arms the timeout again.
         this.updateState(0);
         this.scheduleAutoHide();
      } else {
         // In state 0 or any other unlisted value nothing is started, but auto-hide is still armed
         // again; state 4 returns before that.
         switch(this.state) {
         case 1:
            this.fadeInSet.start();
            break;
         case 2:
            this.fadeOutSet.start();
            break;
         case 3:
            this.pendingHide = true;
            break;
         case 4:
            return;
         }

         this.scheduleAutoHide();
      }
   }

   public final void updateState(int newState) {
      nq2 controller = this.controller;
      byte currentState = this.state;
      this.state = (byte)newState;
      // The controller view becomes GONE on entering state 2 and VISIBLE only when leaving state
      // 2; other changes leave its visibility alone.
      if (newState == 2) {
         controller.setVisibility(8);
      } else if (currentState == 2) {
         controller.setVisibility(0);
      }

      // Listeners are told only about a real change, so setting the current state again does not
      // notify them.
      if (currentState != newState) {
         for (VisibilityListener listener : (CopyOnWriteArrayList<VisibilityListener>) controller.visibilityListeners) {
            // Visibility is read after the change above, so a move into state 2 reaches each
            // listener as hidden.
            int visibility = controller.getVisibility();
            ControlsView controlsView = ((VisibilityListenerImpl)listener).controlsView;
            controlsView.refresh();
            ControlsBinding binding = controlsView.binding;
            if (binding != null) {
               ControlsBindingLambda lambda = (ControlsBindingLambda)binding;
               PlayerActivity activity = (PlayerActivity)lambda.first;
               View controls = (ControlsView)lambda.second;
               WeakReference instanceRef = PlayerActivity.instanceRef;
               // controlsVisible is true only when the controller view is VISIBLE (0).
               boolean visible = visibility == 0;
               activity.controlsVisible.setValue(visible);
               // When the activity wants the seek bar hidden, the seek container becomes GONE and
               // gives up its space, while the bottom content becomes INVISIBLE and keeps its
               // space.
               if (activity.hideSeekBar && activity.isSeekBarHideable()) {
                  View seekBar = controls.findViewById(2131361943);
                  if (seekBar != null) {
                     seekBar.setVisibility(8);
                  }

                  View bottom = controls.findViewById(2131361930);
                  if (bottom != null) {
                     bottom.setVisibility(4);
                  }
               }
            }
         }
      }

   }

   public final void setViewVisible(View view, boolean visible) {
      if (view != null) {
         if (visible) {
            // Transport controls stay INVISIBLE while keepInvisible is set, yet they are still
            // recorded in visibleViews.
            if (this.keepInvisible && isTransportControl(view)) {
               view.setVisibility(4);
            } else {
               view.setVisibility(0);
            }

            // ArrayList keeps duplicates, so a view shown twice needs two hides before
            // isVisibleView returns false.
            this.visibleViews.add(view);
         } else {
            view.setVisibility(8);
            this.visibleViews.remove(view);
         }

      }
   }

   public final void scheduleAutoHide() {
      // In state 3 nothing is scheduled, and hide callbacks that are already pending stay in
      // place.
      if (this.state != 3) {
         this.cancelHideCallbacks();
         int timeout = this.controller.getShowTimeoutMs();
         // A timeout of 0 or less disables auto-hide, but the pending callbacks have already been
         // removed.
         if (timeout > 0) {
            if (!this.autoHideEnabled) {
               this.postHideDelayed(this.hideRunnable, (long)timeout);
               return;
            }

            // State 1 uses quickHideRunnable with a fixed 2000 ms delay; other states wait the
            // controller's timeout, for example 5000 ms.
            if (this.state == 1) {
               this.postHideDelayed(this.quickHideRunnable, 2000L);
            } else {
               this.postHideDelayed(this.hideDelayRunnable, (long)timeout);
            }
         }

      }
   }

   public final void cancelHideCallbacks() {
      this.controller.removeCallbacks(this.hideRunnable);
      this.controller.removeCallbacks(this.hideStartRunnable);
      this.controller.removeCallbacks(this.hideDelayRunnable);
      this.controller.removeCallbacks(this.quickHideRunnable);
   }

   public final void postHideDelayed(Runnable runnable, long delay) {
      // A negative delay is dropped instead of being posted.
      if (delay >= 0L) {
         this.controller.postDelayed(runnable, delay);
      }

   }

   public final void applyAnimationProgress(float animationProgress) {
      if (this.sideTray != null) {
         // Progress 0 pushes the tray right by its full width and progress 1 brings it to 0, cut
         // down to whole pixels: a 300 px tray at 0.5 sits at 150. The seek container and next
         // group fade the opposite way.
         this.sideTray.setTranslationX((float)((int)((1.0F - animationProgress) * (float)this.sideTray.getWidth())));
      }

      if (this.seekContainer != null) {
         this.seekContainer.setAlpha(1.0F - animationProgress);
      }

      if (this.nextGroup != null) {
         this.nextGroup.setAlpha(1.0F - animationProgress);
      }

   }

   public final boolean isVisibleView(View view) {
      // This is only a membership test on the tracked list and does not check the view's actual
      // visibility.
      return view != null && this.visibleViews.contains(view);
   }

   public static ObjectAnimator translateYAnimator(View view, float yFrom, float yTo) {
      return ObjectAnimator.ofFloat(view, "translationY", new float[]{yFrom, yTo});
   }

   /**
    * Matching is by view id against a fixed set, which includes the bottom bar's id.
    */
   public static boolean isTransportControl(View view) {
      int id = view.getId();
      return id == 2131361899 || id == 2131361917 || id == 2131361929 || id == 2131361920 || id == 2131361933
            || id == 2131361934 || id == 2131361911 || id == 2131361912;
   }

   public static int getViewWidthWithMargins(View view) {
      // A null view counts as 0. A 200 px view with 8 px margins on each side gives 216, and
      // margins are ignored when the layout params carry none.
      if (view == null) {
         return 0;
      } else {
         int width = view.getWidth();
         ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
         if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
            width += params.leftMargin + params.rightMargin;
         }

         return width;
      }
   }
}
