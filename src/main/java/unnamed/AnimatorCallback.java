/*
 * Animator listener with two uses chosen by kind. Kinds 0 to 2 move a PlayerControlsAnimator
 * through states around a controls animation: state 3 at start, then state 1 (kind 0) or state 2
 * (kinds 1 and 2) at end. Kind 3 finishes an animation on a v94 for a view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorCallback extends AnimatorListenerAdapter {
  public final byte kind;
  public final Object target;
  public final Object host;


  public AnimatorCallback(PlayerControlsAnimator target, PlayerView host, byte kind) {
    this.kind = kind;
    this.target = target;
    this.host = host;
  }

  /**
   * The roles are swapped here: host holds the v94 and target the View, the reverse of the other
   * constructor. The default branch of onAnimationEnd casts them in this order.
   */
  public AnimatorCallback(v94 target, View host) {
    this.kind = (byte)3;
    this.host = target;
    this.target = host;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    switch (this.kind) {
      case 0:
        PlayerControlsAnimator controls = (PlayerControlsAnimator)this.target;
        controls.updateState(1);
        // After the show runnable is posted on the host view, the flag is cleared so a later end
        // callback cannot post it again.
        if (controls.pendingHide) {
          ((PlayerView)this.host).post(controls.showRunnable);
          controls.pendingHide = false;
        }
        return;
      case 1:
        controls = (PlayerControlsAnimator)this.target;
        controls.updateState(2);
        if (controls.pendingHide) {
          ((PlayerView)this.host).post(controls.showRunnable);
          controls.pendingHide = false;
        }
        return;
      case 2:
        controls = (PlayerControlsAnimator)this.target;
        controls.updateState(2);
        if (controls.pendingHide) {
          ((PlayerView)this.host).post(controls.showRunnable);
          controls.pendingHide = false;
        }
        return;
      default:
        v94 animation = (v94)this.host;
        // Kind 3 calls a.e(1.0F) on the v94 before r94.f receives the view.
        animation.a.e(1.0F);
        r94.f(animation, (View)this.target);
        return;
    }
  }

  @Override
  public void onAnimationStart(Animator animator) {
    switch (this.kind) {
      case 0:
        ((PlayerControlsAnimator)this.target).updateState(3);
        return;
      case 1:
        ((PlayerControlsAnimator)this.target).updateState(3);
        return;
      case 2:
        ((PlayerControlsAnimator)this.target).updateState(3);
        return;
      default:
        super.onAnimationStart(animator);
        return;
    }
  }
}
